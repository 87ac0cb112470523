package com.valvatec.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of VideoPlayActivity: JiaoZiVideoPlayer's standard player; release stops
 * playback and frees the media.
 */
public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        reset();
    }
}
