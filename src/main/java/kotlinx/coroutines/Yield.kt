package kotlinx.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.yieldUndispatched

/**
 * 让协程放弃执行权，让其他协程执行。
 * 执行前会检查协程是否仍处于活动状态。
 * 协程是否挂起取决于上下文的[分发][CoroutineDispatcher.isDispatchNeeded]。
 */
public suspend fun yield(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    uCont.context.ensureActive()
    // Without a dispatched continuation there is nothing to yield to, so return Unit and keep
    // running.
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@suspendCoroutineUninterceptedOrReturn Unit
    if (cont.dispatcher.isDispatchNeeded(cont.context)) {
        // this is a regular dispatchYield
        cont.dispatchYield(cont.context, Unit)
        return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
    }
    // Mark the context so that an Unconfined dispatcher can be detected
    val yieldContext = YieldContext()
    // The YieldContext marker lets dispatchYield report an Unconfined dispatcher instead of
    // dispatching.
    cont.dispatchYield(cont.context + yieldContext, Unit)
    // the dispatcher turned out to be Unconfined
    if (yieldContext.dispatcherWasUnconfined) {
        // A false result means the continuation must resume at once, so yield returns Unit.
        if (cont.yieldUndispatched())
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        else
            return@suspendCoroutineUninterceptedOrReturn Unit
    }
    // Otherwise the dispatcher took the yield, so suspend.
    return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
}
