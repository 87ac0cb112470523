package com.valvatec.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The full-screen player of the video screen: jzvd's standard player, released with its screen.
 */
public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops playback and frees the media player.
     */
    public void release() {
        if (Jzvd.CURRENT_JZVD == this) {
            Jzvd.releaseAllVideos();
        } else {
            reset();
        }
    }
}
