package workmanager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which work was stopped and cancelled, so that a run of it does not go on.
 */
public class Processor {
    private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<>());

    /** Returns true the first time {@code id} is cancelled. */
    public boolean stopAndCancelWork(@NonNull String id) {
        return cancelled.add(id);
    }

    public boolean isCancelled(@NonNull String id) {
        return cancelled.contains(id);
    }
}
