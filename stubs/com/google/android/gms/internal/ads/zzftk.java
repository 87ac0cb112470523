// Stand-in for the Guava-style splitter Play services' ads logging uses (zzftk): cuts text into
// pieces of a fixed length.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzftk {
    private final int length;

    private zzftk(int length) {
        this.length = length;
    }

    public static zzftk zza(int length) {
        if (length <= 0) {
            throw new IllegalArgumentException("The length may not be less than 1");
        }
        return new zzftk(length);
    }

    public final Iterable<String> zzd(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += length) {
            pieces.add(text.subSequence(start, Math.min(text.length(), start + length)).toString());
        }
        return pieces;
    }
}
