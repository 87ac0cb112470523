// Stand-in for Google Play services' connection result (play-services-basement): an error code with an
// optional resolution. Shrunk members as the code calls them: OooOOo success, Oooo0 isSuccess,
// Oooo00O hasResolution, Oooo000 getResolution, OooOooO getErrorCode.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConnectionResult implements Parcelable {
    public static final int SUCCESS = 0;
    @NonNull
    public static final ConnectionResult OooOOo = new ConnectionResult(SUCCESS, null);

    private final int errorCode;
    @Nullable
    private final PendingIntent resolution;
    @Nullable
    private final String message;

    public ConnectionResult(int errorCode, @Nullable PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    public ConnectionResult(int errorCode, @Nullable PendingIntent resolution, @Nullable String message) {
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean Oooo0() {
        return errorCode == SUCCESS;
    }

    public boolean Oooo00O() {
        return errorCode != SUCCESS && resolution != null;
    }

    @Nullable
    public PendingIntent Oooo000() {
        return resolution;
    }

    public int OooOooO() {
        return errorCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + ", resolution=" + resolution + ", message=" + message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeTypedObject(resolution, flags);
        dest.writeString(message);
    }

    @NonNull
    public static final Creator<ConnectionResult> CREATOR = new Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult(in.readInt(), in.readTypedObject(PendingIntent.CREATOR), in.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
}
