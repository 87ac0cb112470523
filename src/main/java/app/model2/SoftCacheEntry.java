/*
 * Pairs a string key with a softly referenced cached value that the garbage collector may clear.
 */
package app.model2;

import com.transsion.ga.AppContextHolder;

import java.lang.ref.SoftReference;

public class SoftCacheEntry {
    public String key;
    public SoftReference<AppContextHolder.CachedValue> value;
}
