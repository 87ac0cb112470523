package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The error handed to a load listener when an ad could not be loaded. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        super(code, message, domain, cause);
    }
}
