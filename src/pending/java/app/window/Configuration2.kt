/*
 * Base configuration capturing the extension version when constructed, plus a shared default
 * window mode.
 */
package app.window

import app.window.version.ExtensionVersion

abstract class Configuration2 {

    val version: Int = ExtensionVersion.get()

    companion object {
        @JvmField
        val defaultMode: WindowMode = WindowMode
    }
}
