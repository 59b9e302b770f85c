package app.navigation.provider

import android.app.Activity
import app.navigation.NavControllerProvider
import javax.inject.Provider

/** Builds the provider of the activity's root NavController, looked up on each get(). */
object RootNavControllerFactory {
    @JvmStatic
    fun provide(activity: Activity): NavControllerProvider = NavControllerProvider(Provider { activity })
}
