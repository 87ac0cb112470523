package com.cloud.hisavana.sdk;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Playback events of a video ad view.
 */
public interface AdMediaPlayerListener {
    void onPlayerError(PlaybackException error);

    void onVolumeChanged(float volume);

    void setPlaying(boolean isPlaying);

    void onVideoStart();

    /** Position and duration in ms, progress in percent. */
    void onProgress(long position, long duration, int progress);

    void onVideoSize(int width, int height);

    void onClickToPauseOrPlay(boolean isPlay);

    void onPlaybackReady();

    void onCompanionShown(boolean shown);

    void onComplete();
}
