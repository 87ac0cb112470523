// Stand-in for Google Play services' LifecycleCallback (play-services-basement): receives the
// lifecycle of the activity its LifecycleFragment sits in.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LifecycleCallback {
    @NonNull
    protected final OooOOO_2 mLifecycleFragment;

    protected LifecycleCallback(@NonNull OooOOO_2 fragment) {
        this.mLifecycleFragment = fragment;
    }

    @Nullable
    public Activity getActivity() {
        return mLifecycleFragment.OooO0o0();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void dump(@NonNull String prefix, @Nullable FileDescriptor fd, @NonNull PrintWriter writer, @Nullable String[] args) {
    }
}
