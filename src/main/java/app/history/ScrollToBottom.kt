/*
 * Command named for scrolling to the bottom, holding a suspend callback.
 */
package app.history

import app.base.Command

data class ScrollToBottom(val callback: suspend () -> Unit) : Command
