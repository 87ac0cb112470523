// Stand-in for WorkManager's NetworkType (work-runtime is not used, GUIDE.md): the kind of network
// a piece of work needs.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    TEMPORARILY_UNMETERED
}
