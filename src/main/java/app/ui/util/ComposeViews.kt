package app.ui.util

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.compat.WorkoutTheme

/**
 * The view of a fragment whose screen is written in Compose, in the app's theme. The composition is disposed with
 * the fragment's view lifecycle.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { WorkoutTheme(content) }
    }
