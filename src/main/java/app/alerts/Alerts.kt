package app.alerts

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.R
import dialogs.DialogDismissedEvent
import events.EventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Dialogs of the subscription screen. */
object Alerts {
    /**
     * Shows how the subscription and its trial work, in the paywall's look; [onClosed] runs once
     * the dialog is dismissed.
     */
    fun showInfoDialog(
        context: Context,
        theme: Int,
        darkTheme: Boolean,
        vibrationEnabled: Boolean,
        soundEnabled: Boolean,
        onClosed: () -> Unit,
    ) {
        val activity = context as Activity
        val builder = InteractionDialogConfig.Builder(context.getString(R.string.subscription_info_title))
        builder.message = context.getString(R.string.subscription_info_message)
        builder.style = theme
        builder.darkTheme = darkTheme
        builder.vibrationEnabled = vibrationEnabled
        builder.soundEnabled = soundEnabled
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            EventBus.eventFlow.first { it === DialogDismissedEvent }
            onClosed()
        }
        InteractionDialog.launch(activity, builder.build())
    }
}
