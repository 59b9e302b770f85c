package promo

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest sale event (a changed sale period or product state); TimerApplication re-plans the
 * sale notification on each new one. Null until something is posted.
 */
object PromoEventSource {
    val events = MutableStateFlow<Any?>(null)

    fun post(event: Any) {
        events.value = event
    }
}
