package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An error from the ads SDK or a mediation network: a code, a message, the domain that raised it
 * and, when it wraps another error, that cause.
 */
public class AdError {

    private final int code;
    @NonNull
    private final String message;
    @NonNull
    private final String domain;
    @Nullable
    private final AdError cause;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @NonNull
    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain
                + ", Cause: " + (cause == null ? "null" : cause.toString()) + " }";
    }
}
