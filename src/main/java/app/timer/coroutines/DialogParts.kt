/*
 * Two dialog building blocks. DialogTextButton wraps a callback with a haptic tick. DialogBody
 * lays out a rounded surface with the content above a right-aligned button row. DialogBody takes
 * its slots as untyped functions, casts each to a (Composer, Int) function and invokes it with the
 * current composer and 0.
 */
package app.timer.coroutines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.ui.providers.HapticPerformer

/**
 * A dialog's text button (the confirm/dismiss button lambdas of ConfirmDialog and LabeledTextField):
 * a haptic tick, then the callback.
 */
@Composable
internal fun DialogTextButton(text: String, haptic: HapticPerformer, onClick: Function0<*>?, enabled: Boolean = true) {
    // The haptic tick runs before the callback, and it runs even when onClick is null; when
    // enabled is false, neither runs.
    TextButton(onClick = { haptic.performHapticFeedback(); onClick?.invoke() }, enabled = enabled) {
        // The label always uses the accent blue at 14sp, whatever the dialog's kind.
        Text(text, color = LocalAppColors.current.accentBlue, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

/** alertDialog's dialog window content: the content over a row of the dismiss and confirm buttons. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun DialogBody(content: Function2<*, *, *>, dismissButton: Function2<*, *, *>?, confirmButton: Function2<*, *, *>?) {
    // These corners are 16dp, not the 28dp of DialogShape.
    Surface(shape = RoundedCornerShape(16.dp), color = LocalAppColors.current.surfaceHigh) {
        // End and bottom padding are smaller than start and top, so the button row sits closer to
        // the dialog's bottom-end corner than the content does to its top-start corner.
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)) {
            (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            // Arrangement.End aligns the buttons to the end edge, so confirm sits last. A null
            // dismiss or confirm slot is simply left out.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                (dismissButton as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
                (confirmButton as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
            }
        }
    }
}
