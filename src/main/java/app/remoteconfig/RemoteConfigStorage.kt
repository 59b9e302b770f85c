/*
 * Exposes Firebase Remote Config values through ConfigStorage, reading each key from the wrapped
 * instance when asked. toString lists every key as key=value in brackets, e.g. [a=1, b=x].
 */
package app.remoteconfig

import app.flow2.ConfigStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigStorage(
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigStorage {

    override fun toString(): String {
        return remoteConfig.all.toList().joinToString(prefix = "[", postfix = "]") {
            (key, value) -> "$key=${value.asString()}"
        }
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }
}
