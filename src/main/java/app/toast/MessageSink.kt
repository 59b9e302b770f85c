package app.toast

import app.text.UiText

/** Shows a short message to the user (a toast). */
interface MessageSink {
    fun show(message: UiText)
}
