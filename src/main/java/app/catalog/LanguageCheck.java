package app.catalog;

import android.content.Context;

import java.util.Locale;

import localization.EnglishStrings;
import localization.LocaleProvider;

public class LanguageCheck {

    // A string counts as translated when the locale is English or it differs from the base string.
    public static boolean isTranslated(Context context, int stringId) {
        Locale locale = LocaleProvider.INSTANCE.current().getLocale();

        // The prefix test accepts every English variant, such as en_US and en_GB, so those never
        // reach the string comparison.
        if (locale.toString().startsWith("en")) {
            return true;
        }
        String baseString = EnglishStrings.getInstance().getEnglishResourceString(context, stringId);
        String localizedString = context.getResources().getString(stringId);
        return !baseString.equals(localizedString);
    }
}
