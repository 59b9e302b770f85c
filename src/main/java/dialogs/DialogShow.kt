package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows this dialog (or sheet) in [fragmentManager] under [tag]. */
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String?) = show(fragmentManager, tag)

/** Same as [safeShow]; the name some sheets use. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String?) = show(fragmentManager, tag)
