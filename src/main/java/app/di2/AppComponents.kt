package app.di2

import android.content.Context
import app.time2.AppDispatchers
import java.util.LinkedHashMap

/**
 * Dependency container holding the application context and dispatchers.
 */
class AppComponents(
    val context:     Context,
    val dispatchers: AppDispatchers,
) {

    /**
     * Iterates in insertion order. Keys and values are untyped, so readers must cast.
     */
    val cache = LinkedHashMap<Any, Any>()
}
