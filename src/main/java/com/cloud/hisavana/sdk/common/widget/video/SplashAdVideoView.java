/*
 * Provides the splash ad video widget, an AdVideoView with a mute-toggle icon, inflated in the
 * constructor. An internal listener forwards each player event, except pause/play clicks, to the
 * caller's optional AdMediaPlayerListener and keeps the volume icon image in step with the volume.
 * setMediaData sets play-when-ready to true before passing the media, and pause and resume call
 * the player directly. getDuration and getRemainingDuration expose the player's timing as ints,
 * clamped at Integer.MAX_VALUE. release stops the player, signals a skip and detaches the outer
 * listener.
 */
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.hisavana.sdk.DrawableResources;
import com.cloud.hisavana.sdk.IdResources;
import com.cloud.hisavana.sdk.LayoutResources;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.BaseAdMediaListener;
import com.cloud.hisavana.sdk.AdMediaPlayerListener;
import com.google.android.exoplayer2.PlaybackException;

import sdk.init.SdkInitializer;

public class SplashAdVideoView extends FrameLayout {

    private final String tag = "SplashAdVideoView";
    private final ImageView volumeView;
    private final AdVideoView videoView;
    /**
     * When true, onComplete calls replay; false by default, so the video stops at its end.
     */
    private boolean autoReset;
    /**
     * Caller's listener, possibly null; every forwarding callback checks it, and release clears
     * it.
     */
    private AdMediaPlayerListener adMediaPlayerListener;

    public SplashAdVideoView(@NonNull Context context) {
        this(context, null);
    }

    public SplashAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it takes this view's layout parameters, then added
        // explicitly as the only child.
        View inflate = inflater.inflate(LayoutResources.layout_splash_ad_video_view, this, false);
        removeAllViews();
        addView(inflate);
        videoView = inflate.findViewById(IdResources.ad_video);
        volumeView = inflate.findViewById(IdResources.im_volume);
        // Each tap toggles mute; the icon image is changed only in onVolumeChanged, not here.
        volumeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.toggleMute();
            }
        });
        initListener();
    }

    private void initListener() {
        videoView.setAdMediaPlayerListener(new AdMediaPlayerListener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onPlayerError(error);
                }
            }

            @Override
            public void onVolumeChanged(float newVolume) {
                // Not gated by any flag and done before forwarding; zero selects the closed icon,
                // any other value, e.g. 0.3, the open one.
                if (newVolume == 0) {
                    volumeView.setImageResource(DrawableResources.hisavana_volume_close);
                } else {
                    volumeView.setImageResource(DrawableResources.hisavana_volume_open);
                }
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onVolumeChanged(newVolume);
                }
            }

            @Override
            public void setPlaying(boolean playWhenReady) {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.setPlaying(playWhenReady);
                }
            }

            @Override
            public void onVideoStart() {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onVideoStart();
                }
            }

            @Override
            public void onProgress(long currentDuration, long duration, int percentage) {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onProgress(currentDuration, duration, percentage);
                }
            }

            @Override
            public void onVideoSize(int width, int height) {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onVideoSize(width, height);
                }
            }

            @Override
            public void onClickToPauseOrPlay(boolean isPlay) {
                // Pause/play clicks are only logged, never forwarded to the outer listener.
                AdsSdkSingleton.getInstance().debug(tag, "onVideoClickToPauseOrPlay isPlay " + isPlay);
            }

            @Override
            public void onPlaybackReady() {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onPlaybackReady();
                }
            }

            @Override
            public void onCompanionShown(boolean companionShown) {
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onCompanionShown(companionShown);
                }
            }

            @Override
            public void onComplete() {
                // Unlike the interstitial and native views, replay is called before the outer
                // listener is told of completion.
                if (autoReset) {
                    videoView.replay();
                }
                if (SplashAdVideoView.this.adMediaPlayerListener != null) {
                    SplashAdVideoView.this.adMediaPlayerListener.onComplete();
                }
            }
        });
    }

    /**
     * 设置视频源
     *
     * @param url 视频路径
     */
    public void setMediaData(String url, AdsDTO adsDTO) {
        AdsSdkSingleton.getInstance().debug(tag, "setMediaData -------------> path = " + url);
        if (videoView != null) {
            // The flag is set before the media data is handed over; the native view leaves this to
            // its own setPlayWhenReady.
            videoView.setPlayWhenReady(true);
            videoView.setMediaData(adsDTO, url, SdkInitializer.isDefaultAdEnabled());
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 播放
     */
    public void resume() {
        if (videoView != null) {
            videoView.play();
        }
    }

    /**
     * 销毁，释放资源
     */
    public void release() {
        // Stops the player, then reports a skip to BaseAdMediaListener listeners, then clears the
        // reference so later callbacks are dropped.
        videoView.release();
        if (adMediaPlayerListener instanceof BaseAdMediaListener) {
            ((BaseAdMediaListener) adMediaPlayerListener).onSkip();
        }
        adMediaPlayerListener = null;
    }

    public int getDuration() {
        // Zero is returned when there is no player; values above the int range are clamped, e.g.
        // 3000000000 returns 2147483647, while 15000 returns 15000 unchanged.
        int duration = 0;
        if (videoView == null) {
            return duration;
        }

        long rawDuration = videoView.getDuration();
        if (rawDuration > Integer.MAX_VALUE) {
            duration = Integer.MAX_VALUE;
        } else {
            duration = (int) rawDuration;
        }
        return duration;
    }

    /**
     * 获取总时长 与 当前时长差值
     *
     * @return 剩余时长
     */
    public int getRemainingDuration() {
        // Reads the duration and the current position separately and subtracts, e.g. 15000 - 4000
        // = 11000; only the upper bound is clamped, so a position past the duration yields a
        // negative result, and no player yields 0.
        if(videoView != null){
            long duration = videoView.getDuration();
            AdsSdkSingleton.getInstance().debug(tag, "getRemainingDuration -------------> duration = " + duration);
            long currentDuration = videoView.getCurrentPosition();
            AdsSdkSingleton.getInstance().debug(tag, "getRemainingDuration -------------> currentDuration = " + currentDuration);

            long remainingDuration = duration - currentDuration;
            AdsSdkSingleton.getInstance().debug(tag, "getRemainingDuration -------------> remainingDuration = " + remainingDuration);

            if (remainingDuration > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else {
                return (int) (remainingDuration);
            }
        } else {
            return 0;
        }
    }

    public void setAdMediaPlayerListener(AdMediaPlayerListener adMediaPlayerListener) {
        this.adMediaPlayerListener = adMediaPlayerListener;
    }

    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }
}
