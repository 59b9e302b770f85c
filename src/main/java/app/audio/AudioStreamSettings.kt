/*
 * Blocks the caller until the settings flow's first value arrives, and returns null if the flow
 * ends without emitting.
 */
package app.audio

import app.settings.Settings2
import app.settings.proto.SettingsController
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class AudioStreamSettings(private val settingsController: SettingsController) :
    AudioStreamProvider {

    override fun get(): Settings2? = runBlocking {
        settingsController.flowOf().firstOrNull()
    }
}
