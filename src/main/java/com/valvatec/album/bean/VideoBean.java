package com.valvatec.album.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A video of the legacy video folders (DirBean type 1).
 */
public class VideoBean extends LitePalSupport {
    private long id;
    public String videoName;
    public String videoPath;
    public String orginVideoPath;
}
