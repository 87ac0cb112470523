// Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos.models.album.entity): one picked file, with
// its path on the device and, for a video, its length in ms (0 for an image).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public String type;
    public long duration;

    public Photo(String name, Uri uri, String path, String type, long duration) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.duration = duration;
    }
}
