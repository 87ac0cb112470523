package workmanager;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * The work manager: its configuration, database, schedulers and processor.
 */
public class WorkManagerImpl {
    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private final List<Scheduler> schedulers;
    private final Processor processor;

    public WorkManagerImpl(@NonNull Configuration configuration, @NonNull WorkDatabase workDatabase,
            @NonNull List<Scheduler> schedulers, @NonNull Processor processor) {
        this.configuration = configuration;
        this.workDatabase = workDatabase;
        this.schedulers = schedulers;
        this.processor = processor;
    }

    @NonNull
    public Configuration getConfiguration() {
        return configuration;
    }

    @NonNull
    public WorkDatabase getWorkDatabase() {
        return workDatabase;
    }

    @NonNull
    public List<Scheduler> getSchedulers() {
        return schedulers;
    }

    @NonNull
    public Processor getProcessor() {
        return processor;
    }
}
