/*
 * Applies a locale chosen in the debug picker dialog. It then either relaunches the app or just
 * closes the dialog, depending on the dialog's restart box.
 */
package app.debugmenu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import com.zenrolio.foundation.android.debug.DebugMenuFragment
import com.zenrolio.foundation.android.debug.R
import androidx.appcompat.app.AlertDialog as DialogHandle
import localization.LocaleOverride

class LocaleClickListener : AdapterView.OnItemClickListener {
    val dialog : DialogHandle

    val activity : Activity

    val dialogView : View
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 clears the override, so the first supportedLocales entry stands for no
        // override; any other position stores that list entry.
        if (position == 0) {
           LocaleOverride.overrideLocale = null
        } else {
            LocaleOverride.overrideLocale = DebugMenuFragment.supportedLocales[position]
        }

        val restartCheckbox = dialogView.findViewById<CheckBox>(R.id.locale_restart_checkbox)!!
        if (restartCheckbox.isChecked) {
            // Throws if the package has no launch intent; the dialog is left open on this path.
            val restartIntent = activity.baseContext.packageManager
                .getLaunchIntentForPackage(activity.packageName)!!
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(restartIntent)
        } else {
            dialog.dismiss()
        }
    }
    constructor(dialogView: View, activity: Activity, dialog: DialogHandle) {
        this.dialogView = dialogView
        this.activity = activity
        this.dialog = dialog
    }
}
