package ads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.FullScreenContentCallback;
import ads.RewardListener;

/** A loaded rewarded ad; show() puts it over the activity and reports the reward to the listener. */
public abstract class LoadedRewardedAd {

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(@NonNull Activity activity, @NonNull RewardListener rewardListener);
}
