/*
 * Resolves a string resource in English through a context whose configuration copies the caller's
 * but sets Locale.ENGLISH. One shared instance serves every caller.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Reads a string from the English resources, whatever the device language. */
class EnglishStrings private constructor() {

    fun getEnglishResourceString(context: Context, resId: Int): String {
        // Copying leaves the caller's own configuration unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(configuration).getString(resId)
    }

    companion object {
        private val instance = EnglishStrings()

        @JvmStatic
        fun getInstance(): EnglishStrings = instance
    }
}
