// Stand-in for Google Play services' signed-in account (play-services-auth): the account's e-mail,
// name and granted scopes. Shrunk members as the code calls them: OooOo0O getEmail, OooooOO the
// identifier the account is stored under, OooooOo toJson, OooooO0 fromJson.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String email;
    @Nullable
    private final String displayName;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String id, String email, @Nullable String displayName, Collection<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.grantedScopes = new LinkedHashSet<>(grantedScopes);
    }

    /** The account of a sign-in as the given e-mail with the given scopes granted. */
    @NonNull
    public static GoogleSignInAccount forEmail(@NonNull String email, @NonNull Collection<Scope> grantedScopes) {
        String id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        int at = email.indexOf('@');
        return new GoogleSignInAccount(id, email, at > 0 ? email.substring(0, at) : email, grantedScopes);
    }

    @Nullable
    public String OooOo0O() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    @NonNull
    public Set<Scope> getGrantedScopes() {
        return new LinkedHashSet<>(grantedScopes);
    }

    @NonNull
    public String OooooOO() {
        return id;
    }

    @NonNull
    public String OooooOo() {
        try {
            JSONArray scopes = new JSONArray();
            for (Scope scope : grantedScopes) {
                scopes.put(scope.OooOooO());
            }
            return new JSONObject().put("id", id).put("email", email).put("displayName", displayName)
                    .put("grantedScopes", scopes).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public static GoogleSignInAccount OooooO0(@Nullable String json) throws JSONException {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JSONObject object = new JSONObject(json);
        JSONArray array = object.getJSONArray("grantedScopes");
        Set<Scope> scopes = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        return new GoogleSignInAccount(object.getString("id"), object.getString("email"), object.optString("displayName", null), scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(OooooOo());
    }

    @NonNull
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            try {
                return OooooO0(in.readString());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
