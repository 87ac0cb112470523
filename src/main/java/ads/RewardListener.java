/*
 * Single-method callback notified with the reward item a user earned.
 */
package ads;

import androidx.annotation.NonNull;

import rewarded.RewardItem;

public interface RewardListener {

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
