package app.ui.extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util2.isNightModeActive

/** Listens for results that sheets shown in this fragment's child fragment manager send under [requestKey]. */
fun Fragment.setResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, result -> listener(key, result) }
}

/** Whether [context] is in night mode. */
fun isNightMode(context: Context): Boolean = context.isNightModeActive()
