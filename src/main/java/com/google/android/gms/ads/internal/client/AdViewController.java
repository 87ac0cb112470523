/*
 * Holds the configuration of an ad container view and creates a RemoteAdManager on the first
 * loadAd call. That configuration covers sizes, unit ID, listeners, video options and manual
 * impressions. Each setter stores its value and also pushes it to the manager if one exists, and
 * loadAd replays the stored values onto a newly created manager. The ad size and unit ID must be
 * present before the first loadAd, either parsed from XML attributes in the constructor or set
 * once through setAdSize and setAdUnitId. Every remote call catches RemoteException and logs
 * "#007" instead of throwing, and getters then fall back to cached values or null.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.dynamic.OooO0O0_2;
import com.google.android.gms.internal.ads.zzaxz;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbnz;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdStateListener;
import ads.AdRequestFlags;
import ads.AdSize;
import ads.AdSizeFactory;
import ads.NativeMediaContent;
import ads.PaidEventListener;
import ads.VideoController;
import ads.internal.util.AdLog;
import ads.internal.util.MessageRouter;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class AdViewController {
    /**
     * Replayed onto a new manager through zzG, wrapped in zzaxz, when it is non-null.
     */
    @Nullable
    private PaidEventListener paidEventListener;
    @Nullable
    private ClientAdListener adListener;
    /**
     * Also installed on internalAdListener, so load events reach it through AdLoadListener2.
     */
    private AdStateListener adCallback;
    private AdRequestFlags videoOptions;
    private boolean manualImpressionsEnabled;
    /**
     * Unlike the other listeners, this is pushed through zzP wrapped in PaidEventListenerWrapper
     * even when it is null.
     */
    @Nullable
    private PaidEventListener appEventListener;


    /**
     * Passed only to Oooo000_2, so a "search_v2" format never receives it.
     */
    private final zzbnz adRequestHolder;
    /**
     * Updated by AdLoadListener2 each time a load succeeds or fails.
     */
    private final NativeMediaContent adLoaderOptions;
    /**
     * Registered on every newly created manager through zzD, ahead of any client listener.
     */
    @VisibleForTesting
    final AdListenerProxy internalAdListener;
    @NotOnlyInitialized
    private final ViewGroup container;
    /**
     * Turns each loadAd request and the container's context into the argument of zzab.
     */
    private final oO00000o adRequestParcelFactory;
    @Nullable
    private RemoteAdManager remoteAd;
    private final AtomicBoolean loadInProgress;
    /**
     * Only the value 1 sets layoutModeFlag on the size parcels built from adSizes.
     */
    private int layoutMode;
    /**
     * The first entry is the fallback for getAdSize and the size shown as the edit-mode preview.
     */
    private AdSize[] adSizes;
    /**
     * Cached once non-null, whether it was parsed from attributes, set directly, or fetched from
     * the manager.
     */
    private String adUnitId;


    /**
     * The boolean is handed to zzz.getAdSizes when the attributes are parsed, and the layout mode
     * is 0.
     */
    public AdViewController(ViewGroup container, AttributeSet attributeSet, boolean loadInProgress) {
        this(container, attributeSet, loadInProgress, oO00000o.OooO00o, null, 0);
    }

    /**
     * There are no attributes, so size and unit ID must be supplied through the setters before
     * loadAd.
     */
    public AdViewController(ViewGroup container, int layoutMode) {
        this(container, null, false, oO00000o.OooO00o, null, layoutMode);
    }

    /**
     * Any INVALID entry wins over all the others; for example, {BANNER, INVALID} yields the fixed
     * 0x0 "invalid" parcel. Otherwise one parcel is built from every size, with layoutModeFlag set
     * when layoutMode is 1.
     */
    private static zzr buildAdSize(Context context, AdSize[] sizes, int layoutMode) {
        for (AdSize size : sizes) {
            if (size.equals(AdSize.INVALID)) {
                return new zzr("invalid", 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
            }
        }
        zzr parcel = new zzr(context, sizes);
        parcel.layoutModeFlag = isEnabledFlag(layoutMode);
        return parcel;
    }

    /**
     * Only exactly 1 counts as enabled, so 0 or 2 gives false.
     */
    private static boolean isEnabledFlag(int value) {
        return value == 1;
    }

    /**
     * Static accessor so AdLoadListener2 can reach the private options field.
     */
    static NativeMediaContent getAdLoaderOptionsOf(AdViewController controller) {
        return controller.adLoaderOptions;
    }

    @Nullable
    public final AdSize getAdSize() {
        try {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                zzr parcel = manager.zzg();
                if (parcel != null) {
                    return AdSizeFactory.createAdSize(parcel.width, parcel.height, parcel.formatString);
                }
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
        AdSize[] sizes = adSizes;
        if (sizes != null) {
            return sizes[0];
        }
        return null;
    }

    public final NativeMediaContent getAdLoaderOptions() {
        return adLoaderOptions;
    }

    public final AdSize[] getAdSizes() {
        return adSizes;
    }

    public final AdStateListener getAdCallback() {
        return adCallback;
    }

    @Nullable
    public final VideoController getVideoController() {
        // Stays null when there is no manager or the remote call fails, and
        // VideoController.fromRemote then receives null.
        o0OoOoOo videoInfo = null;
        try {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                videoInfo = manager.zzk();
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
        return VideoController.fromRemote(videoInfo);
    }

    @Nullable
    public final o0O00 getAppEventDelegate() {
        RemoteAdManager manager = remoteAd;
        if (manager != null) {
            try {
                return manager.zzl();
            } catch (RemoteException e) {
                AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
                return null;
            }
        }
        return null;
    }

    public final String getAdUnitId() {
        // The manager is asked only while no ID is cached, so a null answer leads to a new remote
        // call on the next invocation.
        if (adUnitId == null) {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                try {
                    adUnitId = manager.zzr();
                } catch (RemoteException e) {
                    AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
                }
            }
        }
        return adUnitId;
    }

    /**
     * Does nothing without a manager; resume and destroy follow the same pattern.
     */
    public final void pause() {
        try {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                manager.zzx();
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }

    public AdViewController(ViewGroup container, AttributeSet attributeSet, boolean loadInProgress, int layoutMode) {
        this(container, attributeSet, loadInProgress, oO00000o.OooO00o, null, layoutMode);
    }

    /**
     * Attribute parsing runs only when an AttributeSet is given, and a failure there shows the
     * error in the container and returns early.
     */
    @VisibleForTesting
    AdViewController(ViewGroup container, @Nullable AttributeSet attributeSet, boolean loadInProgress, oO00000o parcelFactory, @Nullable RemoteAdManager remoteAd, int layoutMode) {

        this.adRequestHolder = new zzbnz();
        this.adLoaderOptions = new NativeMediaContent();
        this.internalAdListener = new AdLoadListener2(this);
        this.container = container;
        this.adRequestParcelFactory = parcelFactory;
        this.remoteAd = null;
        this.loadInProgress = new AtomicBoolean(false);
        this.layoutMode = layoutMode;
        if (attributeSet != null) {
            Context context = container.getContext();
            try {
                zzz attributes = new zzz(context, attributeSet);
                this.adSizes = attributes.getAdSizes(loadInProgress);
                this.adUnitId = attributes.getAdUnitId();
            } catch (IllegalArgumentException e) {
                // The error is drawn at BANNER size, and the method returns before the edit-mode
                // preview; any field not yet assigned stays null.
                o000OOo_2.OooO0O0().showError(container, new zzr(context, AdSize.BANNER), e.getMessage(), e.getMessage());
                return;
            }
            // In the layout editor only a labelled placeholder is shown.
            if (container.isInEditMode()) {
                MessageRouter router = o000OOo_2.OooO0O0();
                AdSize adSize = this.adSizes[0];
                int mode = this.layoutMode;
                zzr parcel;
                // Applies the same rule as buildAdSize, but only to the first configured size.
                if (adSize.equals(AdSize.INVALID)) {
                    parcel = new zzr("invalid", 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
                } else {
                    parcel = new zzr(context, adSize);
                    parcel.layoutModeFlag = isEnabledFlag(mode);
                }
                router.showLabel(container, parcel, "Ads by Google");
            }
        }
    }

    /**
     * The manager is created only once, and a later call skips straight to stamping the request
     * and sending it. On first use, the size parcel is built, the manager is created by the
     * format-specific task, all stored listeners and settings are replayed onto it, and its view
     * is added to the container.
     */
    public final void loadAd(o0oO0Ooo request) {
        RemoteAdManager manager;
        try {
            // The time is taken before any manager setup, so the request is stamped with the
            // moment loadAd was entered.
            long currentTimeMillis = System.currentTimeMillis();
            if (this.remoteAd == null) {
                // Precondition: without sizes or a unit ID, a manager cannot be built, so this
                // throws instead of logging.
                if (this.adSizes == null || this.adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = this.container.getContext();
                zzr parcel = AdViewController.buildAdSize(context, this.adSizes, this.layoutMode);
                // A "search_v2" format string selects SearchAdManagerTask, and any other format
                // uses Oooo000_2 with adRequestHolder.
                this.remoteAd = "search_v2".equals(parcel.formatString) ? (RemoteAdManager) new SearchAdManagerTask(o000OOo_2.OooO00o(), context, parcel, this.adUnitId).execute(context, false) : (RemoteAdManager) new Oooo000_2(o000OOo_2.OooO00o(), context, parcel, this.adUnitId, this.adRequestHolder).execute(context, false);
                this.remoteAd.zzD(new o0OOOO00(this.internalAdListener));
                if (this.adListener != null) {
                    this.remoteAd.zzC(new ClientAdListenerWrapper(this.adListener));
                }
                if (this.paidEventListener != null) {
                    this.remoteAd.zzG(new zzaxz(this.paidEventListener));
                }
                if (this.videoOptions != null) {
                    this.remoteAd.zzU(new zzfx(this.videoOptions));
                }
                // This call is made even when appEventListener is null, so the manager always
                // receives a wrapper.
                this.remoteAd.zzP(new PaidEventListenerWrapper(this.appEventListener));
                this.remoteAd.zzN(this.manualImpressionsEnabled);
                if (this.remoteAd != null) {
                    try {
                        // zzn supplies the manager's view in wrapped form, and it is unwrapped to
                        // a View before being added to the container.
                        OooO00o_2 wrapper = this.remoteAd.zzn();
                        if (wrapper != null) {
                            zzbbd flag = zzbbm.zzld;
                            // With both flags on, the ad view is attached through the handler instead of directly.
                            if (((Boolean) zzbdk.zzf.zze()).booleanValue() && ((Boolean) o000000O_2.OooO0OO().zzb(flag)).booleanValue()) {
                                // When the handler is used, the view is added after loadAd returns
                                // rather than during the call.
                                MessageRouter.uiHandler.post(() -> {
                                    View view = (View) OooO0O0_2.unwrap(wrapper);
                                    AdViewController.this.container.addView(view);
                                });
                            } else {
                                this.container.addView((View) OooO0O0_2.unwrap(wrapper));
                            }
                        }
                    } catch (RemoteException remoteException) {
                        AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
                    }
                }
            }
            request.OooOOO(currentTimeMillis);
            manager = this.remoteAd;
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
            return;
        }
        manager.getClass();
        try {
            // Each call sends one request, built by adRequestParcelFactory from the container's
            // context and the request.
            manager.zzab(this.adRequestParcelFactory.OooO00o(this.container.getContext(), request));
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
        }
    }

    public final void resume() {
        try {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                manager.zzB();
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }

    public final void destroy() {
        try {
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                manager.zzz();
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }

    public final void setAdListener(@Nullable ClientAdListener listener) {
        try {
            adListener = listener;
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                // A null listener clears the remote listener instead of wrapping null.
                manager.zzC(listener != null ? new ClientAdListenerWrapper(listener) : null);
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }

    public final void setOnPaidEventListener(@Nullable PaidEventListener listener) {
        try {
            paidEventListener = listener;
            RemoteAdManager manager = remoteAd;
            if (manager != null) {
                manager.zzG(listener != null ? new zzaxz(listener) : null);
            }
        } catch (RemoteException e) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * Throws on any second size assignment, including after the XML attributes have already
     * supplied sizes.
     */
    public final void setAdSize(AdSize ... sizes) {
        if (this.adSizes != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.updateAdSizes(sizes);
    }

    /**
     * Bypasses the set-once check. The rebuilt parcel is pushed to an existing manager, and
     * requestLayout runs even when that remote call fails.
     */
    public final void updateAdSizes(AdSize ... sizes) {
        this.adSizes = sizes;
        try {
            RemoteAdManager manager = this.remoteAd;
            if (manager != null) {
                manager.zzF(AdViewController.buildAdSize(this.container.getContext(), this.adSizes, this.layoutMode));
            }
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
        }
        this.container.requestLayout();
    }

    public final void setAdCallback(AdStateListener listener) {
        this.adCallback = listener;
        // Installed on the internal listener, because that listener is the one the manager reports
        // load events to.
        this.internalAdListener.setListener(listener);
    }

    public final void setAdUnitId(String adUnitId) {
        // Also throws when the ID came from attributes or was cached by getAdUnitId from the
        // manager.
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    @Nullable
    public final PaidEventListener getAppEventListener() {
        return this.appEventListener;
    }

    public final void setAppEventListener(@Nullable PaidEventListener listener) {
        try {
            this.appEventListener = listener;
            RemoteAdManager manager = this.remoteAd;
            if (manager != null) {
                manager.zzP(new PaidEventListenerWrapper(listener));
            }
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
        }
    }

    public final void setManualImpressionsEnabled(boolean enabled) {
        this.manualImpressionsEnabled = enabled;
        try {
            RemoteAdManager manager = this.remoteAd;
            if (manager != null) {
                // The stored flag is what loadAd replays onto a manager created later.
                manager.zzN(enabled);
            }
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
        }
    }

    public final AdRequestFlags getVideoOptions() {
        return this.videoOptions;
    }

    public final void setVideoOptions(AdRequestFlags requestFlags) {
        this.videoOptions = requestFlags;
        try {
            RemoteAdManager manager = this.remoteAd;
            if (manager != null) {
                // Null options clear the remote setting instead of being wrapped.
                manager.zzU(requestFlags == null ? null : new zzfx(requestFlags));
            }
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
        }
    }

    @Nullable
    public final PaidEventListener getPaidEventListener() {
        return this.paidEventListener;
    }

    /**
     * Returns false and leaves the state unchanged when fetching the view fails, when there is no
     * view, or when the view already has a parent. On success, the view is added and this manager
     * replaces remoteAd.
     */
    public final boolean attachAd(RemoteAdManager remoteAd) {
        OooO00o_2 wrapper;
        try {
            wrapper = remoteAd.zzn();
        } catch (RemoteException remoteException) {
            AdLog.warnWithOptionalCause("#007 Could not call remote method.", remoteException);
            return false;
        }
        if (wrapper == null) {
            return false;
        }
        View view = (View) OooO0O0_2.unwrap(wrapper);
        if (view.getParent() != null) {
            return false;
        }
        this.container.addView(view);
        this.remoteAd = remoteAd;
        return true;
    }

}
