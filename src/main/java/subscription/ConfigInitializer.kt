package subscription

import android.app.Activity
import android.os.Build
import android.os.Parcelable

/** Reads a Parcelable extra from the activity's intent; throws if it is missing. */
class ConfigInitializer<T : Parcelable>(
    private val activity: Activity,
    private val key: String,
) : () -> T {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(): T {
        val extras = activity.intent.extras
        val value: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable(key, Parcelable::class.java)
        } else {
            extras?.getParcelable(key)
        }
        return requireNotNull(value) { "Missing $key extra" } as T
    }
}
