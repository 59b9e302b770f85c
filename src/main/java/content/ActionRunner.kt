package content

import androidx.compose.runtime.Composable

/** Composable content handed to ActionDispatcher's default kind, which draws it. */
fun interface ActionRunner {
    @Composable
    fun Content()
}
