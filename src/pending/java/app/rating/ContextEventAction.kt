package app.rating

import app.analytics2.EventContext
import app.analytics2.ParamsBuilder
import app.eventparams.add_string

// Helper class to add context parameter
class ContextEventAction(private val context: EventContext) : (ParamsBuilder) -> Unit {
    /**
     * Adds context.value under the "context" parameter when the builder runs.
     */
    override fun invoke(params: ParamsBuilder) {
        params.add_string("context", context.value)
    }
}
