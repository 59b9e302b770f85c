/*
 * Shows each message as a short toast after cancelling the last toast it showed. That toast is
 * held only through a soft reference, so the cancel is skipped once the reference has been
 * cleared.
 */
package app.toast

import android.content.Context
import android.widget.Toast
import java.lang.ref.SoftReference
import app.text.UiText
import app.text.resolveText

class ToastPresenter(private val context: Context) : MessageSink {
    @Volatile
    private var lastToast: SoftReference<Toast>? = null

    override fun show(message: UiText) {
        lastToast?.get()?.cancel()

        val toast = Toast.makeText(
            context,
            resolveText(message, context),
            Toast.LENGTH_SHORT
        )

        lastToast = SoftReference(toast)
        toast.show()
    }
}
