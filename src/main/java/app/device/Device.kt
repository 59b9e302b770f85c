/*
 * Wraps the platform brand and device names, trimmed and lowercased, in a value type that only
 * current() can build.
 */
package app.device

import android.os.Build

data class Device private constructor(val brand: String, val device: String) {

    companion object {

        fun current(): Device {
            val brand = Build.BRAND
            val device = Build.DEVICE
            return Device(brand = brand.trim().lowercase(), device = device.trim().lowercase())
        }
    }
}
