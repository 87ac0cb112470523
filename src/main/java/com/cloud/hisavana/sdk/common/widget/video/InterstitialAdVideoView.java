/*
 * Wraps an AdVideoView and a progress bar into an interstitial video widget that inflates its own
 * layout in the constructor. A single internal listener receives every player event and moves the
 * progress bar. It also forwards each event to the caller's AdMediaPlayerListener when one is set,
 * except pause/play clicks. The caller supplies media through setMediaData and may set autoReset
 * to loop on completion. A separate view can be wired as a mute toggle through setVolumeView, and
 * release stops the player and detaches the outer listener.
 */
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.hisavana.sdk.IdResources;
import com.cloud.hisavana.sdk.LayoutResources;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.BaseAdMediaListener;
import com.cloud.hisavana.sdk.AdMediaPlayerListener;
import com.google.android.exoplayer2.PlaybackException;

import sdk.init.SdkInitializer;

public class InterstitialAdVideoView extends FrameLayout {
    private final String tag = "NativeAdVideoView";
    private final ProgressBar progressBar ;
    private final AdVideoView videoView;
    /**
     * When true, onComplete restarts the video through replay instead of leaving it stopped; false
     * by default.
     */
    private boolean autoReset;
    /**
     * Caller's listener, possibly null; every forwarding callback checks it first, and release
     * sets it back to null.
     */
    private AdMediaPlayerListener adMediaPlayerListener;

    public InterstitialAdVideoView(@NonNull Context context) {
        this(context, null);
    }

    public InterstitialAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so the layout gets this view's layout parameters;
        // addView then attaches it explicitly, after removeAllViews, as the only child.
        View inflate = inflater.inflate(LayoutResources.layout_interstitial_ad_video_view, this, false);
        removeAllViews();
        addView(inflate);
        videoView = inflate.findViewById(IdResources.ad_video);
        progressBar = inflate.findViewById(IdResources.ad_progress);
        initListener();
    }

    private void initListener() {
        // Registered once from the constructor, so the outer listener can be replaced later
        // through setAdMediaPlayerListener without touching the player.
        videoView.setAdMediaPlayerListener(new AdMediaPlayerListener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onPlayerError(error);
                }
            }

            @Override
            public void onVolumeChanged(float newVolume) {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onVolumeChanged(newVolume);
                }
            }

            @Override
            public void setPlaying(boolean playWhenReady) {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.setPlaying(playWhenReady);
                }
            }

            @Override
            public void onVideoStart() {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onVideoStart();
                }
            }

            @Override
            public void onProgress(long currentDuration, long duration, int percentage) {
                // The bar is updated before forwarding, so it moves even with no outer listener;
                // percentage is passed to setProgress as-is.
                progressBar.setProgress(percentage);
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onProgress(currentDuration, duration, percentage);
                }
            }

            @Override
            public void onVideoSize(int width, int height) {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onVideoSize(width, height);
                }
            }

            // Left empty, so pause/play click events never reach the outer listener from this
            // view.
            @Override
            public void onClickToPauseOrPlay(boolean isPlay) {

            }

            @Override
            public void onPlaybackReady() {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onPlaybackReady();
                }
                // The bar appears once playback is ready and is hidden again in onComplete.
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }

            }

            @Override
            public void onCompanionShown(boolean companionShown) {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onCompanionShown(companionShown);
                }
            }

            @Override
            public void onComplete() {
                if (InterstitialAdVideoView.this.adMediaPlayerListener != null) {
                    InterstitialAdVideoView.this.adMediaPlayerListener.onComplete();
                }
                // With autoReset the video restarts right after the outer listener hears of
                // completion, yet the bar below is still hidden until onPlaybackReady shows it
                // again.
                if (autoReset) {
                    videoView.replay();
                }
                if (progressBar.getVisibility() == VISIBLE) {
                    progressBar.setVisibility(GONE);
                }
            }
        });
    }


    /**
     * 销毁，释放资源
     */
    public void release() {
        // Stops the player first, then reports a skip to listeners extending BaseAdMediaListener,
        // then drops the reference so later player callbacks are not forwarded.
        videoView.release();
        if (adMediaPlayerListener instanceof BaseAdMediaListener) {
            ((BaseAdMediaListener) adMediaPlayerListener).onSkip();
        }
        adMediaPlayerListener = null;
    }
    public void setMediaData(String url,AdsDTO adsDTO ) {
        AdsSdkSingleton.getInstance().debug(tag, "setMediaData -------------> path = " + url);
        if (videoView != null) {
            // Passes the ad data, the url and the SDK-wide default-ad flag from SdkInitializer;
            // the player takes adsDTO before url, the reverse of this method's parameters.
            videoView.setMediaData(adsDTO,url, SdkInitializer.isDefaultAdEnabled());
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
    public void setCompanionSize(String companionSize){
        if(videoView != null){
            videoView.setCompanionSize(companionSize);
        }
    }
    /**
     * 点击切换音量大小
     */
    public void setVolumeView(View view){
        // A null view is ignored; otherwise every click on it toggles mute on the player.
        if(view != null){
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoView.toggleMute();
                }
            });
        }
    }
}
