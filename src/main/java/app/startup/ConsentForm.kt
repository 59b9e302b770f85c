package app.startup

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform

/** Shows the consent (privacy options) form again, as the Consent route asks. */
fun Activity.showConsent() {
    UserMessagingPlatform.showPrivacyOptionsForm(this) { }
}
