package workmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One row of the Preference table: a key and its long value.
 */
public class PreferenceRecord {
    @NonNull
    public final String key;
    @Nullable
    public final Long value;

    public PreferenceRecord(@NonNull String key, long value) {
        this.key = key;
        this.value = value;
    }
}
