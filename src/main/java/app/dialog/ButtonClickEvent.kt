/*
 * Carries which dialog button was clicked; toString prints it compactly.
 */
package app.dialog

internal data class ButtonClickEvent(val button: DialogButton) {
  override fun toString(): String = "ButtonClick(button=$button)"
}
