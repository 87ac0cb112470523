/*
 * Lifecycle callback that tracks at most one pending connection failure and drives its resolution.
 * OooO0oo records a failure and posts an o0OoOoOo to the main thread. Activity results, dialog
 * cancel and restored state then either clear the record and call OooO0OO on success, or clear it
 * and report a failure through OooO0O0. The record lives in an AtomicReference shared by all these
 * paths and is written to, and restored from, the instance Bundle.
 */
package com.google.android.gms.common.api.internal;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zau;

import java.util.concurrent.atomic.AtomicReference;

public abstract class o0O000Oo extends LifecycleCallback implements DialogInterface.OnCancelListener {
    /**
     * Holds the pending o0O000, or null when no failure is being resolved.
     */
    protected final AtomicReference OooOOOO = new AtomicReference<>(null);
    private final Handler OooOOOo = new zau(Looper.getMainLooper());
    protected final com.google.android.gms.common.OooO00o_2 OooOOo0;
    /**
     * True only between onStart and onStop; volatile so that other threads read the latest value.
     */
    protected volatile boolean OooOOO;

    @VisibleForTesting
    o0O000Oo(OooOOO_2 fragment, com.google.android.gms.common.OooO00o_2 availability) {
        super(fragment);
        this.OooOOo0 = availability;
    }

    /**
     * The record is cleared before the subclass is notified, so OooO0O0 runs with no failure
     * pending.
     */
    private final void OooO00o(ConnectionResult result, int clientId) {
        OooOOOO.set(null);
        OooO0O0(result, clientId);
    }

    private final void OooO0Oo() {
        OooOOOO.set(null);
        OooO0OO();
    }

    public final void OooO0oo(ConnectionResult result, int clientId) {
        o0O000 record = new o0O000(result, clientId);
        // Only the first pending failure is kept; later ones are dropped.
        while (true) {
            if (OooOOOO.compareAndSet(null, record)) {
                OooOOOo.post(new o0OoOoOo(this, record));
                break;
            }
            // If the CAS fails but the slot was cleared in the meantime, the loop retries instead
            // of dropping this record.
            if (OooOOOO.get() != null) break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        o0O000 record = (o0O000) OooOOOO.get();
        // Any request code other than 1 or 2 skips both branches and re-reports the stored failure
        // below.
        if (requestCode != 1) {
            if (requestCode == 2) {
                // An OooO result of 0 clears the record and calls OooO0OO.
                int availability = this.OooOOo0.OooO(getActivity());
                if (availability == 0) {
                    OooO0Oo();
                    return;
                }
                if (record == null) {
                    return;
                }
                // When both the stored failure code and the current check are 18, the record stays
                // pending and nothing is reported.
                if (record.OooO0O0().OooOooO() == 18 && availability == 18) {
                    return;
                }
            }
        } else {
            // resultCode -1 is Activity.RESULT_OK, and it counts as resolved.
            if (resultCode == -1) {
                OooO0Oo();
                return;
            }
            if (resultCode == 0) {
                if (record != null) {
                    // The detail defaults to 13 when there is no Intent or no such extra; for
                    // example, a cancel with null data reports code 13 for the stored client id,
                    // with the original failure's text as its message.
                    int errorDetail = data != null ? data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13) : 13;
                    OooO00o(
                            new ConnectionResult(errorDetail, null, record.OooO0O0().toString()),
                            OooO0o0(record)
                    );
                }
                return;
            }
        }
        // Reached for unhandled codes: the original failure is reported with its client id, and
        // the record is cleared.
        if (record != null) {
            OooO00o(record.OooO0O0(), record.OooO00o());
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancel reports code 13 with the pending client id, or with -1 when no record is
        // pending.
        OooO00o(
                new ConnectionResult(13, null),
                OooO0o0((o0O000) OooOOOO.get())
        );
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A record is rebuilt only if resolving_error was saved as true; otherwise the slot is
            // set to null, and a null bundle leaves it untouched.
            OooOOOO.set(
                    savedInstanceState.getBoolean("resolving_error", false)
                            ? new o0O000(
                            new ConnectionResult(
                                    savedInstanceState.getInt("failed_status"),
                                    (PendingIntent) savedInstanceState.getParcelable("failed_resolution")
                            ),
                            savedInstanceState.getInt("failed_client_id", -1)
                    )
                            : null
            );
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when no failure is pending, so onCreate later reads resolving_error
        // as false.
        o0O000 record = (o0O000) OooOOOO.get();
        if (record == null) return;
        outState.putBoolean("resolving_error", true);
        outState.putInt("failed_client_id", record.OooO00o());
        outState.putInt("failed_status", record.OooO0O0().OooOooO());
        outState.putParcelable("failed_resolution", record.OooO0O0().Oooo000());
    }

    /**
     * Static entry that lets other classes in the package report a failure through the private
     * OooO00o.
     */
    static void OooO0o(o0O000Oo fragment, ConnectionResult result, int clientId) {
        fragment.OooO00o(result, clientId);
    }

    /**
     * -1 stands for no pending record.
     */
    private static final int OooO0o0(@Nullable o0O000 record) {
        if (record == null) {
            return -1;
        }
        return record.OooO00o();
    }

    /**
     * Used by o0O000O to clear the record and signal success.
     */
    static void OooO0oO(o0O000Oo fragment) {
        fragment.OooO0Oo();
    }

    /**
     * Receives the failure after the record has been cleared.
     */
    protected abstract void OooO0O0(ConnectionResult result, int clientId);

    /**
     * Called after the record has been cleared when resolution succeeded.
     */
    protected abstract void OooO0OO();

    @Override
    public void onStart() {
        super.onStart();
        OooOOO = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        OooOOO = false;
    }
}
