package app.history

import command.Command

/**
 * Same shape as ScrollToBottom; callback equality is by reference.
 */
data class ScrollToTop(val callback: suspend () -> Unit) : Command
