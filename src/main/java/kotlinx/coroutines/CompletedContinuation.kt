package kotlinx.coroutines

// Completed state of a continuation with an already produced result and optional cancellation handlers
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Cancellation is marked only by a non-null cancelCause.
     */
    public val isCancelled: Boolean get() = cancelCause != null

    /**
     * Runs cancelHandler, then onCancellation, each with the same cause; a null handler is
     * skipped.
     */
    public fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
