package app.logging

/** An analytics event: a name and its parameters in the order given. */
open class RemoteConfigValue(val name: String, vararg params: EventParam) {
    val parameters: List<EventParam> = params.toList()

    override fun toString(): String = "$name$parameters"
}
