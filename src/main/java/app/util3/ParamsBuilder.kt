/*
 * Collects event parameters in order, keeping duplicates.
 */
package app.util3

import app.logging.EventParam

class ParamsBuilder {
    val params = ArrayList<EventParam>()
    fun addParam(value: EventParam) {
        params.add(value)
    }

    fun putParam(key: String, value: String) {
        addParam(key createParam value)
    }

    /**
     * This member extension works only inside a builder scope.
     */
    infix fun String.createParam(value: String): EventParam =
        EventParam(this, value)
}
