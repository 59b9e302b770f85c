/*
 * Logs a named event when the platform brand or device name is null or empty, then still returns
 * Device.current().
 */
package app.device

import android.os.Build
import app.util3.Log2

class DeviceInitializer : () -> Device {
    override fun invoke(): Device {
        if (Build.BRAND.isNullOrEmpty()) {
            Log2.logEventNamed("BrandNotSet")
        }
        if (Build.DEVICE.isNullOrEmpty()) {
            Log2.logEventNamed("DeviceNotSet")
        }
        return Device.current()
    }
}
