// Stand-in for Play services' full-screen ad overlay controller (shrunk o0ooOOo_2): lays out the ad
// with a close button in AdActivity and reports open and close to the ad being shown. Oooo0 is why
// the overlay closed (1 back, 2 close button).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.PlaceholderAdService;
import com.google.android.gms.internal.ads.zzcdq;

import ads.LayoutIds;
import ads.internal.util.MessageRouter;
import ads.offlinedialog.DrawableResources;

public final class o0ooOOo_2 {
    public final Activity OooOOO;
    @Nullable
    public zzcdq OooOOOo;
    public int Oooo0;
    @Nullable
    private PlaceholderAdService.FullScreenAd ad;
    private boolean opened;

    public o0ooOOo_2(Activity activity) {
        this.OooOOO = activity;
    }

    public final void onCreate() {
        ad = PlaceholderAdService.showing();
        if (ad == null) {
            // Nothing to show (e.g. the activity was recreated after the ad closed).
            OooOOO.finish();
            return;
        }
        FrameLayout root = new FrameLayout(OooOOO);
        LayoutInflater.from(OooOOO).inflate(LayoutIds.layout, root, true);
        root.getChildAt(0).setOnClickListener(view -> ad.onClicked());
        ImageButton close = new ImageButton(OooOOO);
        close.setId(ads.R.id.gmsads_close_button);
        close.setImageResource(DrawableResources.admob_close_button_white_circle_black_cross);
        close.setOnClickListener(new Oooo0_2(this));
        int size = MessageRouter.toPixels(OooOOO, 32);
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        OooOOO.setContentView(root);
    }

    public final void onResume() {
        if (ad != null && !opened) {
            opened = true;
            ad.onOpened();
        }
    }

    public final void onDestroy() {
        if (ad != null && opened) {
            if (OooOOOo != null) {
                OooOOOo.zzaa();
            }
            ad.onClosed();
        }
    }
}
