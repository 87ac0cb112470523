/*
 * Data holder that pairs a result with the onCancellation callback, which receives the
 * cancellation cause.
 */
package kotlinx.coroutines

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
