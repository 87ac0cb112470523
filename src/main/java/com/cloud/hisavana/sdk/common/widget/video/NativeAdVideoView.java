/*
 * Builds the native ad video widget, an AdVideoView with play, volume and repeat icons and a
 * progress bar, all inflated in the constructor. One internal listener receives each player event,
 * forwards it to the caller's optional AdMediaPlayerListener and then updates the icons. Most icon
 * changes are skipped when showComponents is false. Clicks on the volume and repeat icons, and on
 * the video once full-screen mode is set, go through this view's onClick to mute, replay or toggle
 * play/pause. The autoReset, showComponents and fullScreenAd flags are read when each event or
 * click arrives, so a change takes effect on the next one; release stops the player and drops the
 * outer listener.
 */
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

public class NativeAdVideoView extends FrameLayout implements View.OnClickListener {
    private final ImageView repeatView;
    private final ImageView volumeView;

    private final ImageView playView;
    private final AdVideoView videoView;
    private final ProgressBar progressBar;
    /**
     * When true, onComplete calls replay; when false, onComplete shows the companion view and the
     * end-of-video icon state.
     */
    private boolean autoReset;
    /**
     * When false, the volume icon image, the play icon, the progress bar reveal and the
     * end-of-video icon changes are skipped, but onVideoStart still reveals the volume and repeat
     * icons.
     */
    private boolean showComponents = true;
    /**
     * Gates play/pause toggling on video clicks; the video gets this view as click listener only
     * after setFullScreenAd(true).
     */
    private boolean fullScreenAd = false;
    /**
     * Caller's listener, possibly null; each forwarding callback checks it, and release clears it.
     */
    private AdMediaPlayerListener adMediaPlayerListener;

    public NativeAdVideoView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it takes this view's layout parameters, then added
        // explicitly as the only child.
        View inflate = inflater.inflate(LayoutResources.layout_native_ad_video_view, this, false);
        removeAllViews();
        addView(inflate);
        videoView = inflate.findViewById(IdResources.ad_video);
        volumeView = inflate.findViewById(IdResources.im_volume);
        repeatView = inflate.findViewById(IdResources.im_repeat);
        playView = inflate.findViewById(IdResources.im_play);
        progressBar = inflate.findViewById(IdResources.ad_progress);
        // Must run after the lookups above, since it uses the icon fields; it hides volume and
        // repeat until onVideoStart shows them.
        setupControls();
        initListener();
    }

    private void initListener() {
        videoView.setAdMediaPlayerListener(new AdMediaPlayerListener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onPlayerError(error);
                }
            }

            @Override
            public void onVolumeChanged(float newVolume) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onVolumeChanged(newVolume);
                }
                // The outer listener always hears the volume change; only the icon image depends
                // on showComponents.
                if (!showComponents) {
                    return;
                }
                // Exactly zero selects the closed icon; any other value, e.g. 0.5, selects the
                // open icon.
                if (newVolume == 0) {
                    volumeView.setImageResource(DrawableResources.hisavana_volume_close);
                } else {
                    volumeView.setImageResource(DrawableResources.hisavana_volume_open);
                }
            }

            @Override
            public void setPlaying(boolean playWhenReady) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.setPlaying(playWhenReady);
                }
                if (!showComponents) {
                    return;
                }
                // The play icon shows only while playback is not requested: true hides it, false
                // shows it.
                playView.setVisibility(playWhenReady ? GONE : VISIBLE);
            }

            @Override
            public void onVideoStart() {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onVideoStart();
                }
                // Not gated by showComponents, so these icons appear on start even when components
                // are off.
                if (volumeView.getVisibility() == GONE) {
                    volumeView.setVisibility(VISIBLE);
                }
                if (repeatView.getVisibility() == GONE) {
                    repeatView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onProgress(long currentDuration, long duration, int percentage) {
                progressBar.setProgress(percentage);
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onProgress(currentDuration, duration, percentage);
                }
            }

            @Override
            public void onVideoSize(int width, int height) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onVideoSize(width, height);
                }
            }

            @Override
            public void onClickToPauseOrPlay(boolean isPlay) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onClickToPauseOrPlay(isPlay);
                }
            }

            @Override
            public void onPlaybackReady() {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onPlaybackReady();
                }
                if (!showComponents) {
                    return;
                }
                // Syncs the play icon with the player's play-when-ready state when it becomes
                // ready, e.g. false leaves the play icon visible.
                if (videoView.isPlayWhenReady()) {
                    if (playView.getVisibility() == VISIBLE) {
                        playView.setVisibility(GONE);
                    }
                } else {
                    if (playView.getVisibility() == GONE) {
                        playView.setVisibility(VISIBLE);
                    }
                }
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onCompanionShown(boolean companionShown) {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onCompanionShown(companionShown);
                }
            }

            @Override
            public void onComplete() {
                if (NativeAdVideoView.this.adMediaPlayerListener != null) {
                    NativeAdVideoView.this.adMediaPlayerListener.onComplete();
                }
                // The companion view is shown only when the video will not loop, and this happens
                // before the showComponents check, so it applies either way.
                if (autoReset) {
                    videoView.replay();
                } else {
                    videoView.setCompanionViewVisibility(VISIBLE);
                }
                if (!showComponents) {
                    return;
                }
                // Non-looping end state shows the play icon and hides volume, repeat and progress;
                // onVideoStart and onPlaybackReady bring them back.
                if (!autoReset) {
                    if (playView.getVisibility() == GONE) {
                        playView.setVisibility(VISIBLE);
                    }
                    if (volumeView.getVisibility() == VISIBLE) {
                        volumeView.setVisibility(GONE);
                    }
                    if (repeatView.getVisibility() == VISIBLE) {
                        repeatView.setVisibility(GONE);
                    }
                    if (progressBar.getVisibility() == VISIBLE) {
                        progressBar.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * This view handles both icon clicks in onClick, and both icons start hidden; a subclass
     * override runs from the constructor before initListener.
     */
    protected void setupControls() {
        volumeView.setOnClickListener(this);
        repeatView.setOnClickListener(this);
        repeatView.setVisibility(GONE);
        volumeView.setVisibility(GONE);
    }

    /**
     * 销毁，释放资源
     */
    public void release() {
        // Stops the player, then signals a skip to BaseAdMediaListener listeners, then clears the
        // reference so later callbacks are dropped.
        videoView.release();
        if (adMediaPlayerListener instanceof BaseAdMediaListener) {
            ((BaseAdMediaListener) adMediaPlayerListener).onSkip();
        }
        adMediaPlayerListener = null;
    }

    public void setMediaData(String url, AdsDTO adsDTO) {
        AdsSdkSingleton.getInstance().debug("NativeAdVideoView", "setMediaData -------------> path = " + url);
        if (videoView != null) {
            // Passes the ad data, url and SDK-wide default-ad flag; the player takes adsDTO before
            // url.
            videoView.setMediaData(adsDTO,url, SdkInitializer.isDefaultAdEnabled());
        }
    }

    @Override
    public void onClick(View v) {
        // Video clicks arrive only after setFullScreenAd(true); the flag check also ignores them
        // if it was later set to false, since the listener is never removed.
        if (v.getId() == IdResources.ad_video) {
            AdsSdkSingleton.getInstance().debug("NativeAdVideoView", "onClick ad_video ");
            if (fullScreenAd) {
                videoView.togglePlayPause();
            }
        } else if (v.getId() == IdResources.im_repeat) {
            // The repeat icon restarts the video; the volume icon toggles mute.
            videoView.replay();
        } else if (v.getId() == IdResources.im_volume) {
            videoView.toggleMute();
        }
    }

    public void setAdMediaPlayerListener(AdMediaPlayerListener adMediaPlayerListener) {
        this.adMediaPlayerListener = adMediaPlayerListener;
    }

    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }

    /**
     * 设置配套素材尺寸
     */
    public void setCompanionSize(String companionSize) {
        if (videoView != null) {
            videoView.setCompanionSize(companionSize);
        }
    }

    public void setFullScreenAd(boolean fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
        AdsSdkSingleton.getInstance().debug("NativeAdVideoView", "setFullScreenAd " + fullScreenAd);
        // Only true registers the click listener; false just clears the flag that onClick checks.
        if (fullScreenAd) {
            videoView.setOnClickListener(this);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // onPlaybackReady reads isPlayWhenReady back from the player to choose whether the play
        // icon shows.
        videoView.setPlayWhenReady(playWhenReady);
    }

    /**
     * 设置是否显示播放内控
     *
     * @param showComponents 是否在视频区域显示界面内控
     */
    public void setShowComponents(boolean showComponents) {
        // Only stores the flag, so icons already visible stay as they are until the next callback
        // reads it.
        this.showComponents = showComponents;
    }

    public void setUseCache(boolean useCache) {
        if (videoView != null) {
            videoView.setUseCache(useCache);
        }
    }

    /**
     * 设置是否使用列表模式
     *
     * @param useListMode 是否使用列表模式
     */
    public void setUseListMode(boolean useListMode) {

        if (videoView != null) {
            videoView.setUseListMode(useListMode);
        }
    }
}
