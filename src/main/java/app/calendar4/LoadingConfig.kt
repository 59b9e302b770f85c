package app.calendar4

/**
 * Holds a number and three flags; [DEFAULT] uses "23" with all flags set.
 */
class LoadingConfig(
    val number: String,
    val visible: Boolean,
    val enabled: Boolean,
    val animated: Boolean
) {

    companion object {
        /**
         * Every property is a read-only val, so this shared instance never changes.
         */
        val DEFAULT = LoadingConfig("23", true, true, true)
    }
}
