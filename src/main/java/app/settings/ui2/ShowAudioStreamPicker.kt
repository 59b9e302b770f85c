/*
 * Command carrying the audio stream to preselect in a picker.
 */
package app.settings.ui2

import app.base.Command
import app.settings.StreamType

data class ShowAudioStreamPicker(val selectedAudioStream: StreamType) : Command
