package com.google.android.gms.internal.base;

import androidx.collection.OooOO0_2;

public final class zam extends OooOO0_2 {
   public zam() {
      // Every instance passes the fixed value 10 to the superclass constructor.
      super(10);
   }
}
