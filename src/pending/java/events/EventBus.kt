package events

import Ic.Q0_2
import Ic.S0_2

object EventBus {

    @PublishedApi
    internal val events: Q0_2<Any>

    init {
        events = S0_2.a(1, 5, null)
    }

    val eventFlow: Q0_2<Any> get() = events

    fun emit(event: Any) {
        events.p(event)
    }
}
