/*
 * Completes MobileAdsManager initialization when the status list arrives. Under the manager's
 * lock, it clears the initializing flag, sets the initialized flag, and moves the pending
 * listeners into a snapshot. Outside the lock, it converts the list into one status object and
 * passes that same object to each listener in the snapshot, in order.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbks;

import java.util.ArrayList;
import java.util.List;

import ads.callbacks.AdEventListener;
import ads.callbacks.AdEventPayload;

final class InitializationStatusListener extends zzbks {
    final MobileAdsManager manager;

    @Override
    public final void zzb(List list) throws RemoteException {
        ArrayList<AdEventListener> pendingListeners;
        Object lock = MobileAdsManager.getLock(this.manager);
        synchronized (lock) {
            MobileAdsManager.setInitializing(this.manager, false);
            MobileAdsManager.setInitialized(this.manager, true);
            // The copy is taken before the shared list is cleared, so the listeners are notified
            // outside the lock from a stable list.
            pendingListeners = new ArrayList<>(MobileAdsManager.getPendingListeners(this.manager));
            MobileAdsManager.getPendingListeners(this.manager).clear();
        }
        // The conversion runs once, and all listeners share its result.
        AdEventPayload status = MobileAdsManager.toInitializationStatus(list);
        int size = pendingListeners.size();
        int index = 0;
        while (index < size) {
            Object listener = pendingListeners.get(index);
            ++index;
            ((AdEventListener) listener).onAdEvent(status);
        }
    }

    InitializationStatusListener(MobileAdsManager manager, AdClientStub stub) {
        super();
        this.manager = manager;
    }
}
