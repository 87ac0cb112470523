// Stand-in for WorkManager's Configuration (work-runtime is not used, GUIDE.md): the settings a
// WorkManager is built with; the code only hands it on.
package androidx.work;

public final class Configuration {
}
