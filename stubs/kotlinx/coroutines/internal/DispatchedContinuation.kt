// Stand-in for kotlinx-coroutines-core's DispatchedContinuation (the library is not used): a
// continuation whose resumption runs through its dispatcher.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T>, Runnable {
    override val context: CoroutineContext get() = continuation.context
    private var pending: Result<T>? = null

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            pending = result
            dispatcher.dispatch(context, this)
        } else {
            continuation.resumeWith(result)
        }
    }

    fun dispatchYield(context: CoroutineContext, value: T) {
        pending = Result.success(value)
        dispatcher.dispatchYield(context, this)
    }

    override fun run() {
        val result = pending ?: return
        pending = null
        continuation.resumeWith(result)
    }
}

/** There is no unconfined event loop here to queue on, so the caller resumes at once. */
internal fun DispatchedContinuation<Unit>.yieldUndispatched(): Boolean = false
