// Stand-in for Google Play services' sign-in options (play-services-auth): the scopes an app asks
// for. Shrunk members as the code calls them: OooOoO0 DEFAULT_SIGN_IN, Oooo000 getScopes, Oooooo0
// toJson, Ooooo0o fromJson; on the Builder OooO0O0 requestEmail, OooO0OO requestId, OooO0Oo
// requestProfile, OooO0o0 requestScopes, OooO00o build.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions implements Parcelable {
    @NonNull
    public static final GoogleSignInOptions OooOoO0 = new Builder().OooO0OO().OooO0Oo().OooO00o();

    private final ArrayList<Scope> scopes;

    GoogleSignInOptions(Collection<Scope> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    @NonNull
    public ArrayList<Scope> Oooo000() {
        return new ArrayList<>(scopes);
    }

    @NonNull
    public String Oooooo0() {
        JSONArray array = new JSONArray();
        for (Scope scope : scopes) {
            array.put(scope.OooOooO());
        }
        try {
            return new JSONObject().put("scopes", array).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public static GoogleSignInOptions Ooooo0o(@Nullable String json) throws JSONException {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONObject(json).getJSONArray("scopes");
        Set<Scope> scopes = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        return new GoogleSignInOptions(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(scopes);
    }

    @NonNull
    public static final Creator<GoogleSignInOptions> CREATOR = new Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel in) {
            return new GoogleSignInOptions(in.createTypedArrayList(Scope.CREATOR));
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder(@NonNull GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        @NonNull
        public Builder OooO0O0() {
            scopes.add(new Scope("email"));
            return this;
        }

        @NonNull
        public Builder OooO0OO() {
            scopes.add(new Scope("openid"));
            return this;
        }

        @NonNull
        public Builder OooO0Oo() {
            scopes.add(new Scope("profile"));
            return this;
        }

        @NonNull
        public Builder OooO0o0(@NonNull Scope scope, @NonNull Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        @NonNull
        public Builder requestScopes(@NonNull Scope scope, @NonNull Scope... more) {
            return OooO0o0(scope, more);
        }

        @NonNull
        public GoogleSignInOptions OooO00o() {
            return new GoogleSignInOptions(scopes);
        }

        @NonNull
        public GoogleSignInOptions build() {
            return OooO00o();
        }
    }
}
