package workimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.SupportDatabase;
import work.Result;
import workmanager.Processor;
import workmanager.Scheduler;
import workmanager.WorkManagerImpl;

/** Cancelling work along its dependents, and the scheduler ids kept in the work database. */
@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseJobsTest {

    static final class RecordingScheduler implements Scheduler {
        final List<String> scheduled = new ArrayList<>();
        final List<String> cancelled = new ArrayList<>();

        @Override
        public void schedule(@NonNull List<String> workSpecIds) {
            scheduled.addAll(workSpecIds);
        }

        @Override
        public void cancel(@NonNull String workSpecId) {
            cancelled.add(workSpecId);
        }
    }

    private SQLiteDatabase sqlite;
    private SupportDatabase database;
    private WorkDatabase workDatabase;
    private RecordingScheduler scheduler;
    private Processor processor;
    private WorkManagerImpl workManager;

    @Before
    public void setUp() {
        sqlite = SQLiteDatabase.create(null);
        database = new SupportDatabase(sqlite);
        workDatabase = new WorkDatabase(database);
        scheduler = new RecordingScheduler();
        processor = new Processor();
        workManager = new WorkManagerImpl(new Configuration(), workDatabase,
                Collections.singletonList(scheduler), processor);
    }

    private void work(String id, WorkInfo.State state, String prerequisite) {
        database.execSQL("INSERT INTO WorkSpec (id, state) VALUES (?, ?)", new Object[] { id, state.ordinal() });
        if (prerequisite != null) {
            database.execSQL("INSERT INTO Dependency (work_spec_id, prerequisite_id) VALUES (?, ?)", new Object[] { id, prerequisite });
        }
    }

    private WorkInfo.State state(String id) {
        return workDatabase.OooOoo0().getState(id);
    }

    @Test
    public void cancelByIdCancelsTheChainButKeepsFinishedWork() {
        String a = UUID.randomUUID().toString();
        work(a, WorkInfo.State.ENQUEUED, null);
        work("b", WorkInfo.State.SUCCEEDED, a);
        work("c", WorkInfo.State.BLOCKED, "b");
        work("d", WorkInfo.State.ENQUEUED, null);

        CancelWorkRunnable runnable = CancelWorkRunnable.forId(UUID.fromString(a), workManager);
        runnable.run();

        assertTrue(runnable.getOperation().getState() instanceof Result.State.SUCCESS);
        assertEquals(WorkInfo.State.CANCELLED, state(a));
        assertEquals(WorkInfo.State.SUCCEEDED, state("b"));
        assertEquals("a finished parent does not shield its dependents", WorkInfo.State.CANCELLED, state("c"));
        assertTrue(processor.isCancelled(a));
        assertEquals(Collections.singletonList(a), scheduler.cancelled);
        assertEquals("the remaining enqueued work is scheduled again", Collections.singletonList("d"), scheduler.scheduled);
    }

    @Test
    public void cancelByNameAndTagTouchOnlyUnfinishedWork() {
        work("n1", WorkInfo.State.RUNNING, null);
        work("n2", WorkInfo.State.FAILED, null);
        work("t1", WorkInfo.State.ENQUEUED, null);
        database.execSQL("INSERT INTO WorkName (name, work_spec_id) VALUES ('sync', 'n1'), ('sync', 'n2')");
        database.execSQL("INSERT INTO WorkTag (tag, work_spec_id) VALUES ('upload', 't1')");

        CancelWorkRunnable.forName("sync", workManager, false).run();
        assertEquals(WorkInfo.State.CANCELLED, state("n1"));
        assertEquals(WorkInfo.State.FAILED, state("n2"));
        assertEquals(Collections.singletonList("n1"), scheduler.cancelled);
        assertTrue("no rescheduling when it is not allowed", scheduler.scheduled.isEmpty());

        CancelWorkRunnable.forTag("upload", workManager).run();
        assertEquals(WorkInfo.State.CANCELLED, state("t1"));
        assertFalse(processor.isCancelled("n2"));
    }

    @Test
    public void aFailingCancellationEndsAsFailure() {
        sqlite.close();
        CancelWorkRunnable runnable = CancelWorkRunnable.forTag("any", workManager);
        runnable.run();
        Result.State state = runnable.getOperation().getState();
        assertTrue(state instanceof Result.State.FAILURE);
        assertTrue(((Result.State.FAILURE) state).getThrowable() instanceof IllegalStateException);
    }

    @Test
    public void legacyIdsMigrateAndIdsStayInRange() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences legacy = app.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE);
        legacy.edit().putInt("next_job_scheduler_id", 2000).commit();
        IdGenerator.migrateLegacyIds(app, database);
        assertTrue(legacy.getAll().isEmpty());

        IdGenerator ids = new IdGenerator(workDatabase);
        assertEquals("2000 lies outside [1000, 1999]", 1000, ids.nextJobSchedulerId(1000, 1999));
        assertEquals(1001, ids.nextJobSchedulerId(1000, 1999));
        assertEquals("a missing legacy key starts at 0", 0, ids.nextAlarmManagerId());
        assertEquals(1, ids.nextAlarmManagerId());

        database.execSQL("UPDATE Preference SET long_value = ? WHERE key = 'next_alarm_manager_id'", new Object[] { Integer.MAX_VALUE });
        assertEquals(Integer.MAX_VALUE, ids.nextAlarmManagerId());
        assertEquals(0, ids.nextAlarmManagerId());
    }
}
