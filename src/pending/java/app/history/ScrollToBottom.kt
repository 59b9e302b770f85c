package app.history

import command.Command

/**
 * Equality compares callback by reference; two separately created lambdas are unequal.
 */
data class ScrollToBottom(val callback: suspend () -> Unit) : Command
