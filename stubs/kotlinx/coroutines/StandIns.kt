// Stand-in for the parts of kotlinx-coroutines-core that the checkout's copies of its internals
// (CompletedContinuation, JobNode, Yield) call; the library itself is not used (GUIDE.md).
package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.internal.DispatchedContinuation

/** A resource that can be released. */
public interface DisposableHandle {
    public fun dispose()
}

/** The job of a coroutine, found in its context under [Job.Key]. */
public interface Job : CoroutineContext.Element {
    public companion object Key : CoroutineContext.Key<Job>

    public val isActive: Boolean
}

/** A job holding the nodes registered on it; active until [cancel]. */
public open class JobSupport : Job {
    override val key: CoroutineContext.Key<*> get() = Job
    @Volatile private var cancelled = false
    internal val nodes = ArrayList<JobNode>()

    override val isActive: Boolean get() = !cancelled

    public fun cancel() {
        cancelled = true
    }

    internal fun removeNode(node: JobNode) {
        synchronized(nodes) { nodes.remove(node) }
    }
}

/** Throws the cancellation when the context's job is no longer active. */
public fun CoroutineContext.ensureActive() {
    val job = get(Job) ?: return
    if (!job.isActive) throw CancellationException("Job was cancelled")
}

/** The list of nodes of a job that has more than one. */
internal class NodeList

/** State of a job that has not completed. */
internal interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

internal abstract class CompletionHandlerBase

/** A handler run when a cancellable continuation is cancelled. */
internal abstract class CancelHandler {
    abstract fun invoke(cause: Throwable?)
}

internal open class CancellableContinuationImpl<in T> {
    fun callCancelHandler(handler: CancelHandler, cause: Throwable?) {
        handler.invoke(cause)
    }

    fun callOnCancellation(onCancellation: (cause: Throwable) -> Unit, cause: Throwable) {
        onCancellation(cause)
    }
}

/** Runs coroutines through [dispatch]; it intercepts each continuation of its context. */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /** A yielding coroutine goes to the back of the queue like any dispatched block. */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)
}

/** Marks a yield so that an unconfined dispatcher can say it did not dispatch. */
internal class YieldContext : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<YieldContext>

    @JvmField
    var dispatcherWasUnconfined = false
}

internal fun Any.getHexAddress(): String = Integer.toHexString(System.identityHashCode(this))

internal fun Any.getSimpleName(): String = this::class.java.simpleName
