/*
 * UI action whose single field is a no-argument callback.
 */
package actions

data class ScrollHistoryToBottom(val callback:() -> Unit) : UiAction
