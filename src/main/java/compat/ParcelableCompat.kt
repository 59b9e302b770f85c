package compat

import android.content.Intent
import androidx.core.content.IntentCompat

/** The Parcelable extra under key, of clazz (the typed getter on API 33+), or null. */
fun <T> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
