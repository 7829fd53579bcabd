package com.valrira.mchelp.net.progress;

/**
 * * 文件上传进度回调,主要用于文件上传
 */
public interface ProgressRequestListener {
    /**
     * 传输中
     * @param byteWrite 写入的字节数
     * @param contentLength 总字节数
     * @param done 是否完成
     */
    void onRequestProgress(long byteWrite, long contentLength, boolean done);
}
