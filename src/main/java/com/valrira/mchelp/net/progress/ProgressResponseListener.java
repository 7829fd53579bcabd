package com.valrira.mchelp.net.progress;

/**
 * 文件下载回调,主要用于文件下载
 */

public interface ProgressResponseListener {
    /**
     * @param bytesRead 读取到的字节数
     * @param contentLength 总字节数
     * @param done 是否完成
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
