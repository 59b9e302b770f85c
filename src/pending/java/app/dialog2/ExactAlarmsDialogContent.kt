package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DialogShape
import app.compat.LocalAppColors

/**
 * This lays out a dialog body: contentSlot on top, then an end-aligned row holding actionSlot and
 * titleSlot. Mode 0 draws it bare; any other mode draws it inside a Surface.
 */
internal class ExactAlarmsDialogContent(private val contentSlot: @Composable () -> Unit, private val actionSlot: (@Composable () -> Unit)?, private val titleSlot: @Composable () -> Unit, private val mode: Int) {

    // The compiler adds the skipping of unchanged input (the compiled form's skipToGroupEnd).
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Box(
                        modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        contentSlot()
                    }
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
                    val horizontalArrangement = Arrangement.End
                    val verticalAlignment = Alignment.Top
                    Row(modifier, horizontalArrangement, verticalAlignment) {
                        // A null actionSlot is simply left out; the spacer and titleSlot are still
                        // drawn.
                        if (actionSlot != null) {
                            actionSlot()
                        }
                        Spacer(Modifier.width(8.dp))
                        titleSlot()
                    }
                }
            )
        } else {
            // any other mode wraps the mode 0 content in the themed dialog surface
            val color = LocalAppColors.current.surface
            Surface(modifier = Modifier, shape = DialogShape, color = color) {
                // Passing mode 0 makes the nested call draw the bare column, so the Surface is
                // applied once and the recursion stops.
                ExactAlarmsDialogContent(contentSlot, actionSlot, titleSlot, 0).invoke()
            }
        }

    }
}
