// Stand-in for WorkManager's WorkInfo (work-runtime is not used, GUIDE.md): the states of a piece
// of work. The order is the stored code: ENQUEUED 0 ... CANCELLED 5.
package androidx.work;

public final class WorkInfo {
    private WorkInfo() {
    }

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }
}
