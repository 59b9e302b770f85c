/*
 * Handles a debug menu entry's click by the id it was built with: 10 echoes the clicked
 * preference's title in a toast and an OK-only dialog; any other id copies the text entries of the
 * collapsed "Remote Ads Configuration" category to the clipboard.
 */
package app.debugactions

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.debugmenu.DebugMenu
import app.debugmenu.MenuCategory
import app.debugmenu.PreferenceClickListener
import app.debugmenu.TextItem

/**
 * The application's debug menu commands: 10 shows a sample toast and dialog, 11 copies the ad unit
 * ids listed under "Remote Ads Configuration" to the clipboard.
 */
class DebugMenuAction(private val id: Int) : PreferenceClickListener {
    override fun onPreferenceClick(activity: FragmentActivity, pref: Preference) {
        when (id) {
            10 -> {
                Toast.makeText(activity, pref.title, Toast.LENGTH_SHORT).show()
                AlertDialog.Builder(activity).setTitle(pref.title).setPositiveButton(android.R.string.ok, null).show()
            }
            else -> {
                // A missing category yields an empty list, and then an empty copy. Each entry
                // becomes its title and summary on two lines, with a blank line between entries.
                val ids = DebugMenu.categoryItems[MenuCategory("Remote Ads Configuration", collapsed = true)]
                    .orEmpty().filterIsInstance<TextItem>().joinToString("\n\n") { it.title + "\n" + it.summary }
                activity.getSystemService(ClipboardManager::class.java)!!
                    .setPrimaryClip(ClipData.newPlainText("AdUnitIds", ids))
                Toast.makeText(activity, "AdUnitIds copied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
