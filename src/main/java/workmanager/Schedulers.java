package workmanager;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Hands the enqueued work to the schedulers.
 */
public class Schedulers {

    public static void schedule(@NonNull Configuration configuration, @NonNull WorkDatabase workDatabase,
            @NonNull List<Scheduler> schedulers) {
        if (schedulers.isEmpty()) {
            return;
        }
        List<String> eligible = workDatabase.OooOoo0().getEnqueuedWorkIds();
        if (eligible.isEmpty()) {
            return;
        }
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(eligible);
        }
    }
}
