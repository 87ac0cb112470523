package com.valvatec.album.bean;

import java.io.Serializable;

/**
 * An imported document: its name, its copy under files/docs, its size text and when it was added.
 */
public class Document implements Serializable {
    private final String fileName;
    private final String path;
    private final String size;
    private final long createTime;

    public Document(String fileName, String path, String size, long createTime) {
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public long getCreateTime() {
        return createTime;
    }
}
