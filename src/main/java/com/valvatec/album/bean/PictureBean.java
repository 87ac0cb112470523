package com.valvatec.album.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A picture of the legacy picture folders (DirBean type 0).
 */
public class PictureBean extends LitePalSupport {
    private long id;
    public String picName;
    public String picPath;
    public String orginPicPath;
}
