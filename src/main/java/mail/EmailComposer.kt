/*
 * Exposes utils.sendEmail as a static method for Java callers, passing arguments unchanged.
 */
package mail

import android.content.Context

object EmailComposer {
    @JvmStatic
    fun sendEmail(context: Context, email: String, subject: String, body: String) =
        utils.sendEmail(context, email, subject, body)
}
