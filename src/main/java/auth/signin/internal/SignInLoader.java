package auth.signin.internal;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.internal.o00O0O_2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends AsyncTaskLoader implements o00O0O_2 {
    private final Semaphore semaphore = new Semaphore(0);
    private final Set clients;

    public SignInLoader(Context context, Set set) {
        super(context);
        this.clients = set;
    }

    @Override
    protected final void onStartLoading() {
        // Discards permits left by completions from an earlier run, so they cannot count toward
        // this run's wait.
        this.semaphore.drainPermits();
        forceLoad();
    }

    @Override
    public final void onComplete() {
        // One permit per finished client; loadInBackground waits for as many permits as clients returned
        // true.
        this.semaphore.release();
    }

    // Waits up to five seconds for every client that started a sign-in to report completion.
    @Override
    public final Object loadInBackground() {
        Iterator it = this.clients.iterator();
        int size = 0;
        while (it.hasNext()) {
            if (((OooO0o_2) it.next()).OooOOO0(this)) {
                size++;
            }
        }
        try {
            // With size zero this returns at once. The timeout result is ignored and null is
            // returned either way.
            this.semaphore.tryAcquire(size, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
