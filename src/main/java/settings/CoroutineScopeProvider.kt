/*
 * Builds a fresh coroutine scope on every get call. It runs on the main dispatcher of the injected
 * AppDispatchers, and its SupervisorJob keeps one failing child from cancelling its siblings.
 */
package settings

import app.time2.AppDispatchers
import dagger.internal.Provider as Provider3
import dagger.internal.Provider as ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeProvider(private val provider: ActivityProvider<AppDispatchers>) : Provider3<Any?> {
    override fun get(): Any? {
        return createScope(provider.get())
    }

    companion object {
        @JvmStatic
        fun createScope(dispatchers: AppDispatchers): CoroutineScope {
            return CoroutineScope(SupervisorJob() + dispatchers.main)
        }
    }
}
