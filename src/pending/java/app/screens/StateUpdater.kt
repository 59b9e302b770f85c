package app.screens

import registration.RegistrationHandle

class StateUpdater(
    val holder: ValueHolder,
    val saver: ValueSaver,
    val registry: StateRegistry?,
    val key: String,
    val value: Any?,
    val inputs: Array<Any?>,
) : () -> Unit {
    // Copies the new values into the holder and registers it again when the registry or key changed.
    override fun invoke() {
        var changed = false
        // The registry is compared by identity and the key by equality.
        if (holder.registry !== registry) {
            holder.registry = registry
            changed = true
        }
        if (holder.key != key) {
            holder.key = key
            changed = true
        }
        holder.saver = saver
        holder.value = value
        holder.inputs = inputs

        val entry = holder.entry
        // Only an existing registration is redone, and only when the registry or key changed.
        // Updating saver, value or inputs alone never re-registers.
        if (entry != null && changed) {
            (entry as RegistrationHandle).unregister()
            holder.entry = null
            holder.register()
        }
    }
}
