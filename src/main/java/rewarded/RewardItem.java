package rewarded;

import androidx.annotation.NonNull;

/** The reward an ad grants: its type and amount. */
public interface RewardItem {

    @NonNull
    String getType();

    int getAmount();
}
