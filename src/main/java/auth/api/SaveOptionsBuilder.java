/*
 * Mutable builder for CredentialSaveOptions. It starts with force-save off and no log session id,
 * or copies both values from existing options.
 */
package auth.api;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.ShowFirstParty;

@Deprecated
public final class SaveOptionsBuilder {
    protected Boolean forceSaveDialog = Boolean.FALSE;
    @Nullable
    protected String logSessionId;

    public SaveOptionsBuilder() {
    }

    @ShowFirstParty
    public SaveOptionsBuilder(CredentialSaveOptions options) {
        // The returned value is discarded, since the consumer package is always null.
        CredentialSaveOptions.getConsumerPackage(options);
        this.forceSaveDialog = CredentialSaveOptions.getForceSaveDialog(options);
        this.logSessionId = CredentialSaveOptions.getLogSessionId(options);
    }

    @ShowFirstParty
    public final SaveOptionsBuilder setLogSessionId(String logSessionId) {
        this.logSessionId = logSessionId;
        return this;
    }
}
