/*
 * Supplies a NavController on demand by asking the injected provider for an activity and looking
 * up navigation on a fixed view id there.
 */
package app.navigation

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import javax.inject.Provider

class NavControllerProvider(
    val activityProvider: Provider<*>
) : Provider<NavController> {
    /**
     * A provider that returns something other than an Activity fails here with ClassCastException.
     */
    override fun get(): NavController = findNavController(activityProvider.get() as Activity)

    companion object {
        @JvmStatic
        fun findNavController(activity: Activity): NavController {
            val view: View = ActivityCompat.requireViewById(activity, 2131362202)
            // requireViewById already throws when the view is missing, and runCatching turns a
            // failed lookup into null so that it is rethrown as an IllegalStateException naming
            // the id.
            return runCatching { Navigation.findNavController(view) }.getOrNull()
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131362202")
        }
    }
}
