package app.catalog;

import android.content.Context;

import java.util.Locale;

import app.compat.CompatUtils;

public class LanguageCheck {

    // A string counts as translated when the locale is English or it differs from the base string.
    public static boolean isTranslated(Context context, int stringId) {
        Locale locale = CompatUtils.getInstance().locale;

        // The prefix test accepts every English variant, such as en_US and en_GB, so those never
        // reach the string comparison.
        if (locale.toString().startsWith("en")) {
            return true;
        }
        String baseString = CompatUtils.getBaseString(context, stringId);
        String localizedString = context.getResources().getString(stringId);
        return !baseString.equals(localizedString);
    }
}
