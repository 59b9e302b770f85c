package app.base

import android.app.Application

/**
 * Base of the application class: the one application instance, reachable statically from code
 * that has no Context of its own.
 */
abstract class AppContext : Application() {

    init {
        instance = this
    }

    companion object {
        private lateinit var instance: AppContext

        @JvmStatic
        fun get(): AppContext = instance

        @JvmStatic
        fun getInstance(): AppContext = instance
    }
}
