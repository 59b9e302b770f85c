/*
 * Global event bus over one shared flow with no replay; post and send just call emit.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow

object EventBus {

    @PublishedApi
    internal val events: MutableSharedFlow<Any>

    init {
        events = MutableSharedFlow(extraBufferCapacity = 1)
    }

    val eventFlow: MutableSharedFlow<Any> get() = events

    fun emit(event: Any) {
        // tryEmit never suspends, so an event is lost with no collector or a full buffer, and the
        // result is ignored.
        events.tryEmit(event)
    }

    fun post(event: Any) = emit(event)

    fun send(event: Any) = emit(event)
}
