/*
 * Plays an ad video inside a frame layout, with an ExoPlayer surface under a companion image view,
 * and reports start, progress, volume, size, completion and companion events to one
 * AdMediaPlayerListener. Callers pass the ad and media path to setMediaData, which posts
 * createPlayer onto the surface. createPlayer builds the player, attaches a Player.Listener whose
 * callbacks drive start tracking, the one-second progress ticks and completion, and then prepares
 * the media. After the first start, a VideoMeasureHolder registered with VideoMeasureManager feeds
 * numbers into volumeListener, which pauses or resumes the video, or in list mode drops and
 * rebuilds the player. With caching on, every view shares one static cache-backed data source
 * factory.
 */
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.hisavana.net.utils.StorageUtils;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.DoubleListener;
import com.cloud.hisavana.sdk.VideoMeasureHolder;
import com.cloud.hisavana.sdk.ViewStyleables;
import com.cloud.hisavana.sdk.AdMediaPlayerListener;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.manager.VideoMeasureManager;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import ads.image.AdImageRequest;
import ad.image.loader.ImageLoadCallback;
import videowidget.VideoSurfaceView;
import videowidget.CompanionView;




import app.util4.ScreenUtils;

import app.context.AppContext;

public class AdVideoView extends FrameLayout {
    /**
     * Static, so every AdVideoView in the process shares it; createCacheFactory builds it on the
     * first cached player, and nothing here resets it.
     */
    private static DataSource.Factory cacheDataSourceFactory;
    /**
     * Null until the posted createPlayer runs, and null again after release or a list-mode drop,
     * so each public method checks it first.
     */
    private ExoPlayer player;
    private MediaItem mediaItem;
    private final VideoSurfaceView videoSurface;
    private final CompanionView companionView;
    /**
     * Becomes true on the first onIsPlayingChanged(true) seen while a listener is set, so
     * onVideoStart and startMeasure run once per player; createPlayer resets it, and
     * volumeListener ignores values while it is false.
     */
    private boolean started;
    /**
     * Kept outside the player so a player rebuilt by createPlayer starts silent again when the
     * view was muted.
     */
    private boolean muted;
    /**
     * In list mode a non-positive measurement releases the player and a positive one rebuilds it,
     * instead of only pausing and playing.
     */
    private boolean listMode;
    private String mediaPath;
    private AdsDTO adData;
    private AdMediaPlayerListener mediaPlayerListener;
    /**
     * Copied into each new player by createPlayer; changing it later does not affect a player that
     * already exists.
     */
    private boolean playWhenReady = true;
    /**
     * True when the ad already carried material dimensions; updateVideoSize then leaves the size
     * alone.
     */
    private boolean sizeKnown;
    private boolean useCache = false;

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        videoSurface = new VideoSurfaceView(context);
        companionView = new CompanionView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.AdVideoView);
        // Defaults to false when the XML omits use_cache; setUseCache can still change it before
        // the player is built.
        useCache = typedArray.getBoolean(ViewStyleables.AdVideoView_use_cache, false);
        typedArray.recycle();
        // The children are added during construction, so the surface is already in the hierarchy
        // when setMediaData posts to it.
        initViews();
    }

    private void startMeasure() {
        // Registers this view with the measure manager under adData; release removes it by the
        // same ad object.
        VideoMeasureHolder videoMeasureHolder = new VideoMeasureHolder(adData, this, volumeListener);
        VideoMeasureManager.INSTANCE.addMeasure(videoMeasureHolder);
    }

    private void mute() {
        if (null == player) {
            return;
        }
        muted = true;
        player.setVolume(0);
        if (null != mediaPlayerListener) {
            mediaPlayerListener.onVolumeChanged(0);
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            int state = player.getPlaybackState();
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            // Percent played using integer division, e.g. position 12,500 ms of 50,000 ms gives
            // 25; a zero duration yields 0 instead of dividing by zero.
            int progress = (int) (duration == 0 ? 0 : (position * 100 / duration));
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onProgress(position, duration, progress);
            }
            // keep ticking on each full second while playing (4 = ended, 1 = idle)
            if (player.isPlaying() && state != 4 && state != 1) {
                // The delay lands the next tick on the next whole second of media time, e.g. at
                // position 12,300 ms the next run is 700 ms later.
                AdVideoView.this.postDelayed(progressRunnable, 1000 - (position % 1000));
            }
        }
    };


    private void startProgressUpdates() {
        // Each run reposts itself, so removing first keeps only one tick chain pending.
        removeCallbacks(progressRunnable);
        post(progressRunnable);
    }

    private void startPlayback() {
        if (player == null) return;
        int state = player.getPlaybackState();
        // An idle player holds no prepared media, for example after an error, so it must be
        // prepared before play can start it.
        if (state == 1) {
            player.prepare();
        } else if (state == 4) {
            // restart the current item from its default position
            player.seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L);
        }
        player.play();
        startProgressUpdates();
    }

    private void pausePlayback() {
        if (player == null) return;
        player.pause();
        // Stops the tick chain right away rather than waiting for onIsPlayingChanged(false) to do
        // it.
        removeCallbacks(progressRunnable);
    }

    private DoubleListener volumeListener = new DoubleListener() {
        @Override
        public void onValueChanged(double newValue) {
            // Measurement values do nothing until playback has actually begun once on this player.
            if (!started) {
                return;
            }
            // A non-positive value pauses and, in list mode, frees the player; a positive value
            // rebuilds the player in list mode (it starts according to playWhenReady) or resumes
            // it otherwise.
            if (newValue <= 0) {
                if (isPlaying()) {
                    pause();
                }
                if (listMode && player != null) {
                    player.release();
                    player.clearVideoSurface();
                    player = null;
                }
            } else {
                if (listMode) {
                    if (player == null) {
                        createPlayer();
                    }
                } else {
                    if (!isPlaying()) {
                        play();
                    }
                }
            }
        }
    };

    private void createPlayer() {
        // Any previous player is released so each call leaves exactly one player bound to the
        // surface.
        if (player != null) {
            player.release();
            player = null;
        }
        // Reset so the new player reports onVideoStart and registers measurement again.
        started = false;
        ExoPlayer.Builder builder;
        DefaultRenderersFactory renderer;
        if (useCache) {
            createCacheFactory();
            // When the cache factory is missing the method returns early, leaving player null, so
            // later calls become no-ops.
            if (cacheDataSourceFactory == null) {
                AdsSdkSingleton.getInstance2().errorMaskedTagged("AdVideoView", "factory is null");
                return;
            }
            builder = new ExoPlayer.Builder(getContext())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory));
            renderer = new DefaultRenderersFactory(getContext());
        } else {
            builder = new ExoPlayer.Builder(getContext());
            renderer = new DefaultRenderersFactory(getContext());
        }
        // Decoder fallback lets ExoPlayer try a lower-priority decoder when the preferred one
        // fails to initialise.
        player = builder.setRenderersFactory(renderer.setEnableDecoderFallback(true))
                .build();
        player.setVideoSurfaceView(videoSurface);
        player.setPlayWhenReady(playWhenReady);
        player.addListener(new Player.Listener() {

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                AdsSdkSingleton.getInstance2().debug("AdVideoView", "onVideoSizeChanged -" +
                        "-----> ");
                updateVideoSize();
            }


            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                AdsSdkSingleton.getInstance2().debug("AdVideoView", "onIsPlayingChanged  -----> isPlaying = " + isPlaying);
                if (isPlaying) {
                    // onVideoStart needs a listener present; if none is set at the first start,
                    // started stays false and the next start tries again.
                    if (mediaPlayerListener != null && !started) {
                        started = true;
                        mediaPlayerListener.onVideoStart();
                        startMeasure();
                    }
                    // The companion image is hidden whenever the video plays; setCompanionSize
                    // shows it only while playback is stopped.
                    companionView.setVisibility(GONE);
                    startProgressUpdates();
                } else {
                    removeCallbacks(progressRunnable);
                }
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.setPlaying(isPlaying);
                }
            }


            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                AdsSdkSingleton.getInstance2().warn("AdVideoView"
                        , "errorCode == " + error.errorCode
                                + ", error message == " + error.getMessage());
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onPlayerError(error);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // ExoPlayer states: 2 is buffering, 3 is ready, 4 is ended.
                switch (playbackState) {
                    case 2:
                        AdsSdkSingleton.getInstance2().debug("AdVideoView",
                                "current status is loading.....");
                        break;
                    case 3:
                        AdsSdkSingleton.getInstance2().debug("AdVideoView",
                                "current status is loading completed");
                        if (mediaPlayerListener != null) {
                            mediaPlayerListener.onPlaybackReady();
                        }
                        // The size is read again when ready, besides onVideoSizeChanged, so the
                        // surface is sized before frames arrive.
                        updateVideoSize();
                        break;
                    case 4:
                        AdsSdkSingleton.getInstance2().debug("AdVideoView",
                                "current status is playing finished");
                        removeCallbacks(progressRunnable);
                        if (null != mediaPlayerListener && player != null) {
                            // A final report of 100 percent with position equal to duration,
                            // because the last tick may have fired up to a second before the end.
                            mediaPlayerListener.onProgress(player.getDuration(), player.getDuration(),
                                    100);
                            mediaPlayerListener.onComplete();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVolumeChanged(float vol) {
                AdsSdkSingleton.getInstance2().debug("AdVideoView", "onVolumeChanged ----> volume = " + vol);
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onVolumeChanged(vol);
                }
            }
        });
        // Media is attached only when setMediaData supplied a path; otherwise the player stays
        // empty and an error is logged.
        if (player != null && mediaPath != null) {
            mediaItem = MediaItem.fromUri(Uri.parse(mediaPath));
            if (useCache) {
                // With caching on, the URI is treated as a single progressive file read through
                // the cache instead of going through the default media source factory.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem);
                player.setMediaSource(mediaSource);
            } else {
                player.setMediaItem(mediaItem);
            }
            AdsSdkSingleton.getInstance2().debug("AdVideoView", "setMediaData -------------> playWhenReady = " + playWhenReady);
            player.setPlayWhenReady(playWhenReady);
            // The mute chosen in setMediaData is applied again to the freshly built player.
            if (muted) {
                player.setVolume(0);
            }
            player.prepare();
        } else {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("AdVideoView", "setMediaData adPlayer is null");
        }
    }

    /**
     * Built once per process; ExoPlayer allows only one SimpleCache per folder at a time. Least
     * recently used entries are evicted past 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private static DataSource.Factory createCacheFactory() {
        if (cacheDataSourceFactory == null) {
            File cacheDir = StorageUtils.getCacheDirectory(AppContext.getAppContext(), true);
            SimpleCache simpleCache = new SimpleCache(cacheDir,
                    new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024),
                    new StandaloneDatabaseProvider(AppContext.getAppContext()));
            cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(simpleCache)
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(AppContext.getAppContext()));
        }
        return cacheDataSourceFactory;

    }

    /**
     * The surface fills the view and the companion is added second, so it draws above the video,
     * centred at full width and its own height.
     */
    protected void initViews() {
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.CENTER;
        addView(videoSurface, contentParams);
        FrameLayout.LayoutParams companionViewParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        companionViewParams.gravity = Gravity.CENTER;
        addView(companionView, companionViewParams);
    }

    /**
     * Runs from the surface's message queue, after setMediaData has stored the ad, path and mute
     * state.
     */
    private void onSurfaceReady() {
        createPlayer();
    }

    private void unmute() {
        if (null == player) {
            return;
        }
        player.setVolume(1.0f);
        muted = false;
        if (null != mediaPlayerListener) {
            mediaPlayerListener.onVolumeChanged(1.0f);
        }
    }

    /**
     * Used only when the ad lacked dimensions: a valid size reported by the player is written back
     * into adData, and zero sizes still reach applyVideoSize, which falls back to screen
     * dimensions.
     */
    private void updateVideoSize() {
        if (player != null && !sizeKnown) {
            VideoSize videoSize = player.getVideoSize();
            int srcWidth = videoSize == null ? 0 : videoSize.width;
            int srcHeight = videoSize == null ? 0 : videoSize.height;
            if (srcWidth > 0 && srcHeight > 0 && adData != null) {
                adData.setMaterialWith(srcWidth);
                adData.setMaterialHeight(srcHeight);
            }
            applyVideoSize(srcWidth, srcHeight);
        }
    }

    /**
     * The choice is made from the player's own state and playWhenReady flag, not from the view's
     * playWhenReady field.
     */
    public void togglePlayPause() {
        if (null == player) {
            return;
        }
        int state = player.getPlaybackState();

        // Idle, ended, or getPlayWhenReady() false all count as "start". The listener is told before the
        // action runs.
        if (state == 1 || state == 4 || !player.getPlayWhenReady()) {
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onClickToPauseOrPlay(true);
            }
            startPlayback();
        } else {
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onClickToPauseOrPlay(false);
            }
            pausePlayback();
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;

    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Only a volume of exactly 0 counts as muted; any other level is muted, so a partial volume
     * goes to 0 and not to full.
     */
    public void toggleMute() {
        if (null == player) {
            return;
        }
        if (player.getVolume() == 0) {
            unmute();
        } else {
            mute();
        }
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    /**
     * Unlike pausePlayback, progress ticks stop only when onIsPlayingChanged(false) arrives.
     */
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Unregisters measurement for this ad, stops ticking, then pauses and frees the player;
     * setMediaData must be called again to play afterwards.
     */
    public void release() {
        AdsSdkSingleton.getInstance2()
                .debug("AdVideoView", "-------------> release && adplayer =" + System.identityHashCode(player));
        // Removal is keyed by the current adData, matching the holder that startMeasure
        // registered.
        VideoMeasureManager.INSTANCE.removeMeasure(adData);
        videoSurface.destroyDrawingCache();
        removeCallbacks(progressRunnable);
        if (player != null) {
            if (isPlaying()) {
                pause();
            }
            player.release();
            player.clearVideoSurface();
            player = null;
        }
    }

    public void replay() {
        if (null == player) {
            return;
        }
        // Unlike startPlayback, any state other than idle seeks back to the start, so replay
        // restarts even a video that is mid-playback.
        int state = player.getPlaybackState();
        if (state == 1) {
            player.prepare();
        } else {
            // restart the current item from its default position
            player.seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L);
        }
        player.play();
    }

    /**
     * Only stores state and queues player creation; each call rebuilds the player, even when the
     * path is unchanged.
     */
    public void setMediaData(AdsDTO ads, String path, boolean isMute) {
        AdsSdkSingleton.getInstance2().debug("AdVideoView", "setMediaData -------------> path = " + path + "; and useCache is " + useCache);
        adData = ads;
        mediaPath = path;
        muted = isMute;
        sizeKnown = false;

        // An ad that already carries a size, e.g. 1280 by 720, sizes the surface at once and marks
        // the size known, so player-reported sizes are ignored.
        if (ads != null && ads.getMaterialWith() > 0 && ads.getMaterialHeight() > 0) {
            sizeKnown = true;
            applyVideoSize(ads.getMaterialWith(), ads.getMaterialHeight());
        }
        videoSurface.post(this::onSurfaceReady);
    }

    /**
     * A dimension that is not positive falls back to the screen's, e.g. (0, 720) sizes the surface
     * as screen width by 720, while the listener still gets the raw values.
     */
    public void applyVideoSize(int videoWidth, int videoHeight) {
        AdsSdkSingleton.getInstance2().debug("AdVideoView", "onVideoSizeChanged ------> width=" + videoWidth + " height=" + videoHeight);
        videoSurface.setVideoSize(videoWidth > 0 ? videoWidth : ScreenUtils.getScreenWidth(),
                videoHeight > 0 ? videoHeight : ScreenUtils.getScreenHeight());
        if (mediaPlayerListener != null) {
            mediaPlayerListener.onVideoSize(videoWidth, videoHeight);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void setAdMediaPlayerListener(AdMediaPlayerListener mediaPlayerListener) {
        this.mediaPlayerListener = mediaPlayerListener;
    }

    public void setCompanionSize(String picUrl) {
        // The image loads into companionView; its error path tells the listener the companion was
        // not shown.
        AdImageRequest.loadImage(picUrl, null, 12, new ImageLoadCallback() {
            @Override
            public void onError(TaErrorCode errorCode) {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onCompanionShown(false);
                }
            }

            @Override
            public void onImageResult(int loadType, AdImage adImage) {
                AdsSdkSingleton.getInstance2().debug("AdVideoView", "setCompanionSize ------> onRequestSuccess");
                // When the image arrives while the video is playing, it stays hidden and no
                // onCompanionShown call is made.
                if (player != null && player.isPlaying()) {
                    return;
                }
                // image loaded while the video is not playing: show the companionView
                companionView.setVisibility(VISIBLE);
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onCompanionShown(true);
                }
            }
        }, companionView);
    }

    public void setCompanionViewVisibility(int visibility) {
        if (companionView != null) {
            companionView.setVisibility(visibility);
        }
    }

    /**
     * Takes effect only when the next player is built.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Read only by createPlayer, so it must be set before setMediaData posts the player creation.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Changes volumeListener behaviour at once, including for a player that is already running.
     */
    public void setUseListMode(boolean useListMode) {
        this.listMode = useListMode;
    }

}
