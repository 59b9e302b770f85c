package app.prefs2

import app.flags.Toggles

/** The last tier source: grants nothing, so with no purchase the tier stays FREE. */
class DefaultFlagsProvider : Toggles {
    override fun isEnabled(): Boolean = false

    override fun isSelected(): Boolean = false
}
