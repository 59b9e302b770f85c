/*
 * Builds the mood-and-note screen body, plus a box that records its own size for an overlay. The
 * form scrolls in a column that takes the remaining height, so the save button stays fixed below
 * it. The measuring box writes its size into a shared state on each global positioning and gives
 * the overlay a provider that reads that state.
 */
package mood

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.overlay.OverlayContent
import app.workout.featured.TouchEvent

@Composable
fun MoodNoteContent(
    onSave: () -> Unit,
    uiState: UiState,
    onMoodSelected: (TouchEvent) -> Unit,
    onNoteChanged: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 32.dp)
        ) {
            MoodNoteForm(uiState, onMoodSelected, onNoteChanged)
        }
        SaveButton(onClick = onSave)
    }
}

@Composable
fun MeasuredOverlayBox(
    modifier: Modifier,
    containerSize: MutableState<IntSize>,
    content: @Composable () -> Unit,
    overlay: OverlayContent
) {
    val onPositioned: (LayoutCoordinates) -> Unit = remember {
        { coordinates -> containerSize.value = coordinates.size }
    }
    Box(
        modifier = modifier.onGloballyPositioned(onPositioned),
        propagateMinConstraints = true
    ) {
        content()
        // The provider reads the state each time it is called, so the overlay sees later sizes
        // without the lambda being recreated.
        val sizeProvider: () -> IntSize = remember { { containerSize.value } }
        overlay.Content(sizeProvider)
    }
}
