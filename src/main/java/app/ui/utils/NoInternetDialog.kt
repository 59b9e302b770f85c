package app.ui.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.haptics.ClickFeedbackControl
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.DialogNoInternetBinding

/**
 * Shows the no-internet dialog (layout dialog_no_internet) in [theme]; a null [isDarkTheme] keeps the
 * app's night mode. Its close button plays the click feedback; [onDismiss] runs when the dialog goes.
 */
fun UiUtils.showCustomDialog(
    activity: Activity,
    theme: Int,
    isDarkTheme: Boolean?,
    isVibrationEnabled: Boolean?,
    isSoundEnabled: Boolean?,
    onDismiss: () -> Unit,
) {
    val content = activity.layoutInflater.inflate(R.layout.dialog_no_internet, null)
    DialogNoInternetBinding.bind(content)
    val dialog = AlertDialog.Builder(activity, theme)
        .setView(content)
        .setOnDismissListener { onDismiss() }
        .create()
    isDarkTheme?.let {
        dialog.delegate.localNightMode = if (it) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    }
    dialog.show()
    val feedback = ClickFeedbackControl().apply { updateFeedback(activity, isVibrationEnabled, isSoundEnabled) }
    // 2131361966: the dialog's close button, as DialogNoInternetBinding looks it up.
    content.findViewById<View>(2131361966)?.setOnClickListener {
        feedback.performClick()
        dialog.dismiss()
    }
}
