package app.components

import com.zenrolio.foundation.android.components.ButtonRedist

/** What the paywall's purchase button shows: its text, or progress while the prices load. */
enum class RedistButtonState { TEXT, PROGRESS }

/** In progress the button cannot be pressed; with its text it can. */
fun ButtonRedist.setState(state: RedistButtonState) {
    isEnabled = state == RedistButtonState.TEXT
}
