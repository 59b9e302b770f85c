/*
 * Lazy list item content that draws an empty Box sized by a Dp state; because state.value is read
 * inside the composable, a change to the state recomposes the box at its new height.
 */
package app.timer.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Box

class LazyItemContent(
    private val state: State<Dp>,
    private val kind: Int
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.height(state.value))
    }
}
