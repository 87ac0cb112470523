package androidx.window.layout

import androidx.annotation.RestrictTo
import androidx.window.core.ExperimentalWindowApi

/**
 * Lets tests wrap the [DisplayFeatureCalculator] in use.
 */
@ExperimentalWindowApi
@RestrictTo(RestrictTo.Scope.TESTS)
public interface WindowLayoutDecorator {

    /**
     * Wraps the passed [DisplayFeatureCalculator] and returns the wrapped calculator.
     */
    @ExperimentalWindowApi
    @RestrictTo(RestrictTo.Scope.TESTS)
    public fun decorate(calculator: DisplayFeatureCalculator): DisplayFeatureCalculator
}
