package app.settings.ui2

/** Navigation among the settings child screens; the settings view model is the one implementation. */
interface SoundScreen {
    fun openSound()

    fun openMoreSettings()
}

/** The name the sound screen uses for the same navigation. */
typealias SettingsNavHost = SoundScreen
