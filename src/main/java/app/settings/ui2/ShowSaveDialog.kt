/*
 * Command carrying the call context string for a save dialog.
 */
package app.settings.ui2

import app.base.Command

data class ShowSaveDialog(val callContext: String) : Command
