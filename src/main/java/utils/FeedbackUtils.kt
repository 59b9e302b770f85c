package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app with a message to [email]. */
fun sendEmail(context: Context, email: String, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    val chooser = Intent.createChooser(intent, null).putExtra("allow_start_activity", true)
    if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

/** The application does not implement [provider], so the screen has no configuration. */
fun throwMissingConfiguration(provider: Class<*>): Nothing =
    throw IllegalStateException("Application must implement ${provider.name} or a config must be passed")
