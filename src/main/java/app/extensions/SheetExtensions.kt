package app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows this sheet (a dialog fragment) in [fragmentManager] under [tag]. */
fun DialogFragment.showSheet(fragmentManager: FragmentManager, tag: String?) = show(fragmentManager, tag)
