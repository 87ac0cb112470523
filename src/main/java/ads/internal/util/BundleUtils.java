/*
 * Deep equality test for two Bundles. Nested Bundles are compared by recursion, arrays element by
 * element, and any other value with equals.
 */
package ads.internal.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;

import javax.annotation.ParametersAreNonnullByDefault;

/** Utility functions for {@link Bundle}s. */
@ParametersAreNonnullByDefault
public final class BundleUtils {
  /**
   * Two nulls are equal, and one null is not. Equal sizes plus every key of a present in b means
   * both Bundles have the same key set. Keys that map to null in both count as a match.
   */
  public static boolean bundlesEqual(@Nullable Bundle a, @Nullable Bundle b) {
    if (a == null || b == null) {
      return a == null && b == null;
    }
    if (a.size() != b.size()) {
      return false;
    }
    for (String key : a.keySet()) {
      if (!b.containsKey(key)) {
        return false;
      }
      Object aObj = a.get(key);
      Object bObj = b.get(key);
      if (aObj == null || bObj == null) {
        if (aObj != null || bObj != null) {
          return false;
        }
      } else if (aObj instanceof Bundle) {
        if (!(bObj instanceof Bundle) || !bundlesEqual((Bundle) aObj, (Bundle) bObj)) {
          return false;
        }
      } else if (aObj.getClass().isArray()) {
        // Array.get boxes primitive elements. So int[]{1,2} matches int[]{1,2}, but an int[] does
        // not match a long[] holding the same numbers, because Integer and Long are never equal.
        int length = Array.getLength(aObj);
        if (bObj.getClass().isArray() && length == Array.getLength(bObj)) {
          for (int i = 0; i < length; i++) {
            if (!Objects.equal(Array.get(aObj, i), Array.get(bObj, i))) {
              return false;
            }
          }
        } else {
          return false;
        }
      } else if (!aObj.equals(bObj)) {
        return false;
      }
    }
    return true;
  }
}
