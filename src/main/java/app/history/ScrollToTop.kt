/*
 * Command named for scrolling to the top, holding a suspend callback.
 */
package app.history

import app.base.Command

data class ScrollToTop(val callback: suspend () -> Unit) : Command
