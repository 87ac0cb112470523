package workmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import work.Result;

/**
 * A {@link Result} whose state is set once the work behind it ends.
 */
public class Operation implements Result {
    @Nullable
    private volatile State state;

    public void setResult(@NonNull State state) {
        this.state = state;
    }

    @Nullable
    @Override
    public State getState() {
        return state;
    }
}
