package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide events (a purchase made on the paywall) for whoever listens. */
object AppEvents {
    @JvmField
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun send(event: Any) {
        flow.tryEmit(event)
    }
}
