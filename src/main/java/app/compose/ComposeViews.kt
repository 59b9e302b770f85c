package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui.util.createComposeView as createFragmentComposeView

/** See app.ui.util.createComposeView. */
fun Fragment.createComposeView(content: @Composable () -> Unit): View = createFragmentComposeView(content)
