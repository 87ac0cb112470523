// Stand-in for Play services' AdActivity: the full-screen activity that shows the stand-in ad
// service's interstitial and rewarded placeholders through the overlay controller o0ooOOo_2.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.o0ooOOo_2;

public final class AdActivity extends Activity {
    private o0ooOOo_2 overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = new o0ooOOo_2(this);
        overlay.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overlay.onResume();
    }

    @Override
    public void onBackPressed() {
        overlay.Oooo0 = 1;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        overlay.onDestroy();
        super.onDestroy();
    }
}
