package app.device

import android.provider.Settings
import app.base.AppContext

/** Devices on which no ads are requested: Firebase Test Lab's test devices. */
object DeviceBlacklist {
    @JvmStatic
    fun isBlacklisted(): Boolean =
        Settings.System.getString(AppContext.get().contentResolver, "firebase.test.lab") == "true"
}
