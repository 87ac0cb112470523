/*
 * Click handler that first sets the overlay's Oooo0 field to 2 and then calls finish on the
 * overlay's OooOOO.
 */
package com.google.android.gms.ads.internal.overlay;

import android.view.View;

final class Oooo0_2 implements View.OnClickListener {
    final o0ooOOo_2 OooOOO;

    Oooo0_2(o0ooOOo_2 overlay) {
        this.OooOOO = overlay;
    }

    @Override
    public final void onClick(View view) {
        this.OooOOO.Oooo0 = 2;
        this.OooOOO.OooOOO.finish();
    }
}
