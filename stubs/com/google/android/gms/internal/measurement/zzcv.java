// Stand-in for Play services' measurement result-receiver binder interface (play-services-measurement-base).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface zzcv extends IInterface {
    void zza(Bundle result);
}
