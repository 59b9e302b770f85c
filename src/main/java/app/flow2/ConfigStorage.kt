package app.flow2

/** Read access to fetched remote-config values by key. */
interface ConfigStorage {
    fun getString(key: String): String
}
