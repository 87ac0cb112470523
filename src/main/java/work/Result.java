package work;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The outcome of an operation: {@link #SUCCESS}, or a {@link State.FAILURE} with its cause.
 */
public interface Result {
    @NonNull
    State.SUCCESS SUCCESS = new State.SUCCESS();

    /** The state the operation ended in, or null while it has not ended. */
    @Nullable
    State getState();

    abstract class State {
        State() {
        }

        public static final class SUCCESS extends State {
            private SUCCESS() {
            }
        }

        public static final class FAILURE extends State {
            private final Throwable throwable;

            public FAILURE(@NonNull Throwable throwable) {
                this.throwable = throwable;
            }

            @NonNull
            public Throwable getThrowable() {
                return throwable;
            }
        }
    }
}
