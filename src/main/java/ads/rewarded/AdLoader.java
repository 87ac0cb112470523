/*
 * Abstract load listener fixed to LoadedRewardedAd results, adding no members.
 */
package ads.rewarded;

import ads.AdLoadListener;

public abstract class AdLoader extends AdLoadListener<LoadedRewardedAd> {

}
