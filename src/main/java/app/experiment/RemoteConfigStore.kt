package app.experiment

import app.abtest.PreferenceStore
import app.abtest.SharedPrefsTestStorage
import app.base.AppContext
import app.flow2.ConfigStorage
import app.remoteconfig.RemoteConfigStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Where an experiment's variant comes from. */
enum class ConfigSource { DEFAULT, REMOTE }

/**
 * One A/B experiment backed by remote config: its variants, and the variant stored for this user
 * in the "ab_tests_<configName>" preferences (which the debug menu can override).
 */
abstract class RemoteConfigStore {
    abstract val configName: String
    abstract val variants: List<String>
    abstract val configSource: ConfigSource

    /** The variant's own store ("ab_tests_<variant key>"), set by ConfigFetcher before the fetch. */
    lateinit var sharedPrefs: PreferenceStore

    val preferences: PreferenceStore by lazy { SharedPrefsTestStorage(AppContext.get(), configName) }

    val remoteConfig: ConfigStorage
        get() = RemoteConfigStorage(FirebaseRemoteConfig.getInstance())

    fun getItems(): List<String> = variants

    fun experimentName(): String = configName

    fun keyPrefix(): String = "$configName."
}
