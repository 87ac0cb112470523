// Stand-in for androidx.window's opt-in marker; the jar itself is not used (GUIDE.md).
package androidx.window.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalWindowApi {
}
