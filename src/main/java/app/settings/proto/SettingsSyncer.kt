package app.settings.proto

import android.content.Context
import android.net.Uri
import app.settings.RingtoneItem
import app.settings.Sound
import app.settings.UserSounds
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import kotlinx.coroutines.withContext

class SettingsSyncer(
  val context: Context,
  val settingsController: SettingsController,
  val dispatchers: AppDispatchers
) : SettingsSyncApi {
  /**
   * The body runs on the IO dispatcher, and the caller suspends until it returns. Ringtones that
   * can no longer be opened are dropped, and a phase that used one gets its default sound back.
   */
  override suspend fun sync(): Unit = withContext(dispatchers.IO) {
    settingsController.edit { settings ->
      val missing = settings.ringtones.filterNot { isReadable(it.uri) }
      if (missing.isEmpty()) return@edit settings
      val missingUris = missing.map { it.uri.toString() }.toSet()
      fun Sound.orDefault(default: Sound) = if (this is RingtoneItem && uri in missingUris) default else this
      val defaults = UserSounds.defaultSounds
      settings.copy(
        ringtones = settings.ringtones - missing.toSet(),
        sounds = UserSounds(
          settings.sounds.workSound.orDefault(defaults.workSound),
          settings.sounds.restSound.orDefault(defaults.restSound),
          settings.sounds.finishSound.orDefault(defaults.finishSound),
        ),
      )
    }
  }

  private fun isReadable(uri: Uri): Boolean =
    runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false }.getOrDefault(false)
}
