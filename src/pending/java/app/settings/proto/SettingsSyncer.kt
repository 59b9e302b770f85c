package app.settings.proto

import android.content.Context
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import kotlinx.coroutines.withContext

class SettingsSyncer(
  val context: Context,
  val settingsController: SettingsController,
  val dispatchers: AppDispatchers
) : SettingsSyncApi {
  /**
   * The body runs on the IO dispatcher, and the caller suspends until it returns.
   */
  override suspend fun sync(): Unit = withContext(dispatchers.IO) {
  }
}
