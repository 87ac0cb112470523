package workmanager;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Runs enqueued work when its time comes.
 */
public interface Scheduler {

    void schedule(@NonNull List<String> workSpecIds);

    void cancel(@NonNull String workSpecId);
}
