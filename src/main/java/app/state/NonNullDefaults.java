/*
 * Empty interface whose annotation marks parameters non-null by default.
 */
package app.state;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefaults {
}
