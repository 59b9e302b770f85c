package app.settings.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import ads.appopen.ToastRunnable
import app.base.AppContext

/**
 * Activity result contract that opens the system document picker for audio files and returns the
 * result intent only when the user confirmed a pick. Before launching, it checks that some
 * activity can handle the intent; if none can, it shows a short toast and completes at once with
 * null.
 */
class OpenAudioFileContract : ActivityResultContract<Unit, Intent?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // FLAG_GRANT_PERSISTABLE_URI_PERMISSION lets the caller persist access to the picked
        // file's URI beyond this result.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                putExtra("allow_start_activity", true)
            }
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("audio/*")
    }

    override fun getSynchronousResult(
        context: Context,
        input: Unit
    ): SynchronousResult<Intent?>? {
        // Returning null lets the launcher start the picker normally, while a non-null
        // SynchronousResult skips the launch entirely.
        if (createIntent(context, input).resolveActivity(context.packageManager) != null) return null
        val appContext = AppContext.getInstance()
        Handler(Looper.getMainLooper()).post(
            ToastRunnable(
                appContext,
                "No suitable activity found",
                Toast.LENGTH_SHORT
            )
        )
        return SynchronousResult(null)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // A cancelled or failed pick yields null, the same as the skipped launch.
        return when (resultCode) {
            Activity.RESULT_OK -> intent
            else -> null
        }
    }
}
