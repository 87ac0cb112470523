package app.work.spec;

import androidx.annotation.NonNull;
import androidx.work.Constraints;

/**
 * A piece of work as the constraint controllers see it: its id and its constraints.
 */
public class MainThreadExecutor {
    @NonNull
    public final String id;
    @NonNull
    public final Constraints constraints;

    public MainThreadExecutor(@NonNull String id, @NonNull Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
