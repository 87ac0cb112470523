package com.google.android.gms.ads.internal.client;

// Empty marker type, only passed as an extra constructor argument.
public final class AdClientStub {}
