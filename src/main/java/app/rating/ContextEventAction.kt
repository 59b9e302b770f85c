/*
 * Adds a string parameter "context" holding the EventContext value to a ParamsBuilder; stringParam
 * is called within the builder's scope.
 */
package app.rating

import app.analytics2.EventContext
import app.analytics2.ParamsBuilder

// Helper class to add context parameter
internal class ContextEventAction(private val context: EventContext) : (ParamsBuilder) -> Unit {
    override fun invoke(params: ParamsBuilder) {
        params.addParam(with(params) { "context".stringParam(context.value) })
    }
}
