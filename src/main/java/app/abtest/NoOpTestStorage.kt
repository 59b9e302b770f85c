/*
 * A PreferenceStore that discards every write and reads back false or null for any key.
 */
package app.abtest

object NoOpTestStorage : PreferenceStore {
    override fun putBoolean(key: String, value: Boolean) {}
    override fun getBoolean(key: String) = false

    override fun putString(key: String, value: String) {}
    override fun getString(key: String): String? = null
}
