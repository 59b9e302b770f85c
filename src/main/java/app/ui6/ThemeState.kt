package app.ui6

/** The theme in force: LightTheme, DarkTheme, or SystemTheme following the night mode. */
interface ThemeState

object LightTheme : ThemeState {
    override fun toString(): String = "Light"
}

object DarkTheme : ThemeState {
    override fun toString(): String = "Dark"
}
