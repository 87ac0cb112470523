/*
 * Handles a command by starting a new LoaderThread that gets the shared router and the command
 * string. It returns zzt.SUCCESS right away, without waiting for that thread.
 */
package ads.internal.util;

import com.google.android.gms.ads.internal.util.client.zzt;

public final class TaskLauncher implements CommandHandler {
    public final MessageRouter router;

    @Override
    public final zzt launch(String command) {
        new LoaderThread(router, command).start();
        return zzt.SUCCESS;
    }

    public TaskLauncher(MessageRouter router) {
        this.router = router;
    }
}
