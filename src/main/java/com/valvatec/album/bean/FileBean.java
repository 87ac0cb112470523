package com.valvatec.album.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A file kept in the vault: its private copy (filePath), where it came from (orginFilePath), type 0
 * for an image and 1 for a video, the video length in ms and when it was added.
 */
public class FileBean extends LitePalSupport implements Serializable {
    private long id;
    public String filePath;
    public String orginFilePath;
    public String fileName;
    public int fileType;
    public long duration;
    public long createTime;
    public boolean isChecked;
    public boolean isCaptureRecord;

    public long getId() {
        return id;
    }
}
