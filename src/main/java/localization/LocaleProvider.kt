package localization

import java.util.Locale

/** The locale the app's resources are shown in. */
object LocaleProvider {
    class CurrentLocale(val locale: Locale)

    fun current(): CurrentLocale =
        CurrentLocale(Locale.getDefault())
}
