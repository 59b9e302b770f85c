package localization

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The locale the debug menu forces on the app ("zh_cn" style codes), or null to follow the system.
 * Kept by AppCompat's per-app locale list, which applies it to the activities.
 */
object LocaleOverride {
    var overrideLocale: String?
        get() = AppCompatDelegate.getApplicationLocales().takeUnless { it.isEmpty }?.toLanguageTags()
        set(value) {
            AppCompatDelegate.setApplicationLocales(
                if (value == null) LocaleListCompat.getEmptyLocaleList()
                else LocaleListCompat.forLanguageTags(value.replace('_', '-'))
            )
        }
}
