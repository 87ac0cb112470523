package com.valvatec.album.bean;

import org.litepal.crud.LitePalSupport;

/**
 * An album row. type 2 is the current kind of folder (0 and 1 are the legacy picture and video
 * folders); dirType 1 is the main album, 2 the others, 3 the home folder; space is the space number.
 */
public class DirBean extends LitePalSupport {
    private long id;
    public int type;
    public String dirPath;
    public String dirName;
    public int dirType;
    public int space;

    public long getId() {
        return id;
    }
}
