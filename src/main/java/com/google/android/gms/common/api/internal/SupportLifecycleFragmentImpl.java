/*
 * Provides the AndroidX counterpart of the platform-fragment holder: one UI-less support Fragment
 * per FragmentActivity that forwards its lifecycle, result, state-saving and dump calls to
 * LifecycleCallback objects registered by tag. OooO0oo resolves the instance through a static weak
 * cache, then the support FragmentManager tag, and only then creates a new one. Each override
 * stores a state number before iterating the callbacks. OooO00o uses that number to decide whether
 * a late callback needs an o0O0oo0o task, and that task reads the state and saved Bundle through
 * OooO0o and OooO0oO.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.common.zzi;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SupportLifecycleFragmentImpl extends Fragment implements LifecycleFragment {
    /**
     * A static cache from FragmentActivity to a weak reference to its fragment. Because
     * WeakHashMap keys are weak, an entry can vanish once its Activity is collected.
     */
    private static final WeakHashMap OooOOo0 = new WeakHashMap();
    /**
     * A synchronized map from tag to callback, with unique tags. Each loop below walks it in the
     * map's own iteration order.
     */
    private final Map OooOOO = Collections.synchronizedMap(new androidx.collection.ArrayMap());
    // Lifecycle state: 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
    private int OooOOOO = 0;
    /**
     * Saved state from onCreate, read by o0O0oo0o when a callback registered after onCreate is
     * brought up to date.
     */
    @Nullable
    private Bundle OooOOOo;

    /**
     * If the cached reference has been cleared, the fragment is looked up by tag in the support
     * FragmentManager. Only when none is found, or the one found is being removed, is a new
     * fragment created and added. Either way the result is cached again for the next call.
     */
    public static SupportLifecycleFragmentImpl OooO0oo(FragmentActivity fragmentActivity) {
        SupportLifecycleFragmentImpl supportLifecycleFragmentImpl;
        WeakReference weakReference = (WeakReference) OooOOo0.get(fragmentActivity);
        if (weakReference != null && (supportLifecycleFragmentImpl = (SupportLifecycleFragmentImpl) weakReference.get()) != null) {
            return supportLifecycleFragmentImpl;
        }
        SupportLifecycleFragmentImpl supportLifecycleFragmentImpl2;
        try {
            // A non-matching fragment stored under this tag turns the ClassCastException into an
            // IllegalStateException with a clearer message.
            supportLifecycleFragmentImpl2 = (SupportLifecycleFragmentImpl) fragmentActivity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }
        if (supportLifecycleFragmentImpl2 == null || supportLifecycleFragmentImpl2.isRemoving()) {
            supportLifecycleFragmentImpl2 = new SupportLifecycleFragmentImpl();
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(supportLifecycleFragmentImpl2, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
        }
        OooOOo0.put(fragmentActivity, new WeakReference(supportLifecycleFragmentImpl2));
        return supportLifecycleFragmentImpl2;
    }

    /**
     * The callback is stored before anything else happens. If the state is 0, the normal overrides
     * will reach it later. Otherwise an o0O0oo0o task is posted to the main looper, so the
     * catch-up happens later on that looper, not inside this call.
     */
    @Override
    public final void OooO00o(String str, @NonNull LifecycleCallback lifecycleCallback) {
        if (this.OooOOO.containsKey(str)) {
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 59);
            sb.append("LifecycleCallback with tag ");
            sb.append(str);
            sb.append(" already added to this fragment.");
            throw new IllegalArgumentException(sb.toString());
        }
        this.OooOOO.put(str, lifecycleCallback);
        if (this.OooOOOO > 0) {
            new zzi(Looper.getMainLooper()).post(new o0O0oo0o(this, lifecycleCallback, str));
        }
    }

    @Override
    @Nullable
    public final <T extends LifecycleCallback> T OooO0OO(String str, Class<T> cls) {
        return cls.cast(this.OooOOO.get(str));
    }

    @Override
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleCallback onActivityResult : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            onActivityResult.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // State 1 is stored and the restore Bundle is kept before the loop, so a late callback's
        // task can read both.
        this.OooOOOO = 1;
        this.OooOOOo = bundle;
        // A callback whose tag has no saved entry gets null from getBundle.
        for (Map.Entry entry : (Set<Map.Entry>) this.OooOOO.entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Every callback gets a fresh Bundle that is nested under its tag, keeping each callback's
        // keys apart from the others'.
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.OooOOO.entrySet()) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Setting the number before notifying means a callback registered from inside onStart
        // already sees state 2 when its task runs.
        this.OooOOOO = 2;
        for (LifecycleCallback onStart : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            onStart.onStart();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.OooOOOO = 3;
        for (LifecycleCallback onResume : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            onResume.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.OooOOOO = 4;
        for (LifecycleCallback onStop : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            onStop.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.OooOOOO = 5;
        for (LifecycleCallback onDestroy : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            onDestroy.onDestroy();
        }
    }

    /**
     * The fragment's own dump is written first, then every callback appends to the same writer
     * using the same prefix.
     */
    @Override
    public final void dump(String str, @Nullable FileDescriptor fileDescriptor, PrintWriter printWriter, @Nullable String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback dump : (Collection<LifecycleCallback>) this.OooOOO.values()) {
            dump.dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    /**
     * Gives o0O0oo0o package-level read access to the private state number.
     */
    static int OooO0o(SupportLifecycleFragmentImpl supportLifecycleFragmentImpl) {
        return supportLifecycleFragmentImpl.OooOOOO;
    }

    static Bundle OooO0oO(SupportLifecycleFragmentImpl supportLifecycleFragmentImpl) {
        return supportLifecycleFragmentImpl.OooOOOo;
    }

    /**
     * This is null before the fragment is attached and after it is detached.
     */
    @Override
    @Nullable
    public final Activity OooO0o0() {
        return getActivity();
    }
}
