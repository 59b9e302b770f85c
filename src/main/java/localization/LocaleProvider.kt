package localization

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The locale the app's resources are shown in. */
object LocaleProvider {
    class CurrentLocale(val locale: Locale)

    fun current(): CurrentLocale =
        CurrentLocale(ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault())
}
