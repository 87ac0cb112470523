/*
 * LRU cache holding at most 10 entries, since sizeOf is not overridden.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {
   public zam() {
      super(10);
   }
}
