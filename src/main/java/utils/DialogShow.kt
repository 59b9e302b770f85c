package utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows this dialog (or sheet) in [fm] under [tag]; callers name the arguments. */
fun DialogFragment.show(fm: FragmentManager, tag: String?) = show(fm, tag)
