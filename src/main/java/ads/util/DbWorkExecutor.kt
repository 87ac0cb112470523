package ads.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

internal object DbWorkExecutor {

    private val thread: HandlerThread
    private val handler: Handler

    init {
        thread = HandlerThread("h_db_work_thread");
        thread.start()

        handler = Handler(thread.looper)
    }

    // Runs inline when already on the worker thread, otherwise queues onto it.
    fun post(runnable: Runnable?) {
        // Null tasks are dropped silently.
        if (runnable == null)
            return

        // A task posted from the worker thread runs immediately, ahead of tasks already queued.
        if (Looper.myLooper() == thread.looper) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

}
