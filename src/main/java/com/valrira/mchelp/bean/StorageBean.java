package com.valrira.mchelp.bean;

/**
 * 可选的下载存储位置
 */
public class StorageBean {

    // 存储名称
    private String storageName;
    // 存储路径
    private String storagePath;
    // 总容量
    private long totalSize;
    // 可用容量
    private long avaSize;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }

    public void setAvaSize(long avaSize) {
        this.avaSize = avaSize;
    }
}
