/*
 * Immutable options for saving credentials, filled in from a SaveOptionsBuilder and turned into a
 * Bundle for the client by toBundle. Equality and hashing cover only the force-save flag and the
 * log session id, since the consumer package is constant null. The static getters let
 * SaveOptionsBuilder copy an instance field by field.
 */
package auth.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

@Deprecated
public final class CredentialSaveOptions implements Api.ApiOptions.OooO0OO_2, Api.ApiOptions {
    /**
     * Built from a fresh builder, so the force-save flag is false and the log session id is null.
     */
    public static final CredentialSaveOptions DEFAULT = new CredentialSaveOptions(new SaveOptionsBuilder());

    // Never set; the bundle always carries a null consumer package.
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    @Nullable
    private final String logSessionId;

    /**
     * Writes all three keys every time, including a null consumer package and a possibly null log
     * session id.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("consumer_package", null);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof CredentialSaveOptions)) {
            return false;
        }
        CredentialSaveOptions other = (CredentialSaveOptions)o;
        String otherConsumerPackage = other.consumerPackage;
        // The consumer package part always compares null with null, so only the dialog flag and
        // the log session id decide the result.
        return Objects.equal(null, null) && this.forceSaveDialog == other.forceSaveDialog && Objects.equal(this.logSessionId, other.logSessionId);
    }

    public CredentialSaveOptions(SaveOptionsBuilder builder) {
        // Unboxes the builder's Boolean, which starts as FALSE and is only replaced by another
        // options object's flag.
        this.forceSaveDialog = builder.forceSaveDialog;
        this.logSessionId = builder.logSessionId;
    }

    static String getConsumerPackage(CredentialSaveOptions options) {
        String consumerPackage = options.consumerPackage;
        return null;
    }

    static String getLogSessionId(CredentialSaveOptions options) {
        return options.logSessionId;
    }

    static boolean getForceSaveDialog(CredentialSaveOptions options) {
        return options.forceSaveDialog;
    }

    @Override
    public final int hashCode() {
        // Hashes the same values that equals compares, with null in the consumer package slot, so
        // equal options hash equally.
        return Objects.hashCode(null, this.forceSaveDialog, this.logSessionId);
    }
}
