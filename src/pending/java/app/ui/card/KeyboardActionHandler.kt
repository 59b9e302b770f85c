/*
 * Every branch, whatever kind is, calls FocusTarget.release on the held target; the input is
 * ignored, so any value, null included, behaves the same.
 */
package app.ui.card

import app.focus.FocusTarget

class KeyboardActionHandler(
    private val handler: FocusTarget,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                FocusTarget.release(handler)
            }

            1 -> {
                FocusTarget.release(handler)
            }

            else -> {
                FocusTarget.release(handler)
            }
        }
    }
}
