package ads.interstitial;

import ads.AdLoadListener;

/** Receives callbacks on the result of loading an interstitial ad. */
public abstract class AdLoadCallback extends AdLoadListener<PhotoGridAdapter> {}
