package toggles

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import app.compat.LocalAppColors
import components.SurfaceCardStyle

object ToggleRowDefaults {
    /** The card of a toggle row: the raised surface colour. */
    val style: SurfaceCardStyle
        @Composable @ReadOnlyComposable get() = SurfaceCardStyle(LocalAppColors.current.surfaceHigh)
}

/** Two exclusive options side by side; the selected one is marked. */
@Composable
fun ToggleRowContent(secondSelected: Boolean, onSecondClick: () -> Unit, firstSelected: Boolean, onFirstClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        RadioButton(selected = firstSelected, onClick = onFirstClick, modifier = Modifier.weight(1f))
        RadioButton(selected = secondSelected, onClick = onSecondClick, modifier = Modifier.weight(1f))
    }
}
