package app.bundles

import android.os.Bundle

/** The Long under [key]; throws IllegalStateException when the bundle has no such key. */
fun getRequiredLong(bundle: Bundle, key: String): Long {
    check(bundle.containsKey(key)) { "Bundle does not contain a long value with the key: $key." }
    return bundle.getLong(key)
}
