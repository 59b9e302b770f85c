/*
 * Backs a private wasSubCanceled flag with the private user_paid_status SharedPreferences file
 * through a boolean preference delegate.
 */
package app.prefs

import app.analytics.DispatchFunction1
import android.content.Context
import prefs.PreferenceDelegates as AudioStreams

class UserPaidStatusStorage(context: Context) {

    private var wasSubCanceled: Boolean by AudioStreams.booleanPreference(
        context.getSharedPreferences("user_paid_status", Context.MODE_PRIVATE),
        { DispatchFunction1(6)(null) as Boolean }
    )
}
