/*
 * Base for completion-handler nodes registered with a JobSupport; disposing a node removes it from
 * that job.
 */
package kotlinx.coroutines

internal abstract class JobNode : CompletionHandlerBase(), Incomplete, DisposableHandle {
    /**
     * Must be assigned before dispose or toString runs, or the lateinit access throws.
     */
    lateinit var job: JobSupport
    public override val isActive: Boolean get() = true
    public override val list: NodeList? get() = null
    public override fun dispose() { job.removeNode(this) }
    public override fun toString(): String = "${this.getSimpleName()}@${this.getHexAddress()}[job@${job.getHexAddress()}]"
}
