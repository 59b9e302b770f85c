/*
 * Reads a Parcelable extra of a given class, or a required String extra, from an Intent.
 */
package intents

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)

/**
 * A missing or null string throws IllegalStateException naming the key.
 */
fun Intent.getRequiredStringExtra(key: String): String =
    checkNotNull(getStringExtra(key)) { "Intent does not contain a string value with the key: $key." }
