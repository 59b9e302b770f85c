package app.serial

import app.analytics3.FirebaseLogger
import app.debugmenu.DebugMenu
import listener.ValueListener

/** Value callbacks merged by kind; [target] is the object the kind works on. */
class SerialCallback(private val target: Any, private val kind: Int) : ValueListener {
    override fun invoke(value: Any?) {
        when (kind) {
            // The Firebase installation id has arrived.
            23 -> {
                (target as FirebaseLogger).logger.info("Firebase installation id: $value")
                if (DebugMenu.isEnabled) {
                    DebugMenu.logMessage(DebugMenu.logging, "Firebase installation id is \"$value\"", "firebase_installation_id")
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
