package app.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

class TickerLambda {
    // Emits once right away, then once after every interval, forever.
    suspend fun tick(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        // Never ends on its own; cancelling the collecting coroutine stops it at delay or emit.
        while (true) {
            delay(1.seconds)
            collector.emit(Unit)
        }
    }
}
