package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ChannelFlow] that is backed by the upstream flow [h].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val h: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * With no channel requested, the upstream is collected straight into the collector when the
     * merged context permits it; otherwise the base class buffers it through a channel.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Without a channel, collect directly when the collecting context allows it
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Equal contexts mean context adds nothing, so emitting directly keeps the caller's
            // context and avoids a channel.
            if (newContext == collectContext)
                return p(collector)
            // Same dispatcher: only the context elements change, so no dispatch is needed
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        p(SendingCollector(scope))

    // Implemented by subclasses to emit the values into [collector]
    protected abstract suspend fun p(collector: FlowCollector<T>)

    /**
     * Runs p in newContext without a dispatch; the wrapped collector emits each value back in the
     * caller's context.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) =
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = {
            p(it)
        })

    override fun toString(): String = "$h -> ${super.toString()}"
}
