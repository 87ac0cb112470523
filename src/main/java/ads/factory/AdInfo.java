package ads.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** The context and SDK version an ad component is built with. */
public final class AdInfo {
    @NonNull
    public final Context context;
    @NonNull
    public final VersionInfoParcel versionInfo;

    public AdInfo(@NonNull Context context, @NonNull VersionInfoParcel versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }
}
