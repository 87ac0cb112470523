/*
 * Deprecated holder of one shared static WeakHashMap, whose entries can drop out once their keys
 * are no longer strongly reachable.
 */
package ads.view;

import java.util.WeakHashMap;

@Deprecated
public final class AdViewRegistry {

    public static final WeakHashMap registry=new WeakHashMap();
}
