/*
 * Persists per-permission request counts in a private SharedPreferences file named after the
 * package. Each increment reads the current count, which defaults to 0, and writes back that value
 * plus one.
 */
package app.flow3

import android.content.Context
import androidx.core.content.edit

internal class SharedPrefsPermissionCounter(
    context: Context,
) : PermissionCounter {
    private val prefs = context.getSharedPreferences(
        "${context.packageName}_permissions",
        Context.MODE_PRIVATE,
    )

    override val requests: Map<String, Int>
        get() = prefs.all.mapValues { it.value as Int }

    override fun getRequestCount(permission: String): Int = prefs.getInt(permission, 0)

    override fun incrementRequests(permission: String) {
        prefs.edit { putInt(permission, getRequestCount(permission) + 1) }
    }
}
