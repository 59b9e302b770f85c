/*
 * Builds an explicit intent for an activity whose class comes from an entry point resolved through
 * CompatUtils, and turns the returned intent into a Boolean completion flag.
 */
package app.settings4

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import base.ActivityStartGuard as ListenerRegistry
import app.compat.CompatUtils

class TimerResultContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        val activityClass = CompatUtils
            .getEntryPoint(context, EntryPoint::class.java)
            .activityClass
        return Intent().apply {
            component = ComponentName(context, activityClass)
            ListenerRegistry.getInstance()
            putExtra("allow_start_activity", true)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode is not consulted. A null intent or an intent without the extra yields false.
        return intent?.getBooleanExtra(KEY_COMPLETED, false) ?: false
    }

    interface EntryPoint {

        val activityClass: Class<*>
    }

    private companion object {

        private const val KEY_COMPLETED =
            "com.zenrolio.interval.timer.commons.ui.KEY_COMPLETED"
    }
}
