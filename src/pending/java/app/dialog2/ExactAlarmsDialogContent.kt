/*
 * Lays out a dialog body from three composable slots: contentSlot in a padded box on top, then a
 * full-width, end-aligned row. That row holds the optional actionSlot, an 8dp spacer and
 * titleSlot. Mode 0 draws this layout directly. Any other mode builds a mode 0 instance inside a
 * Surface and invokes it, so both paths share one layout.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DialogShape
import app.compat.LocalAppColors

internal class ExactAlarmsDialogContent(private val contentSlot: Function2<Composer, Int, Unit>, private val actionSlot: Function2<Composer, Int, Unit>?, private val titleSlot: Function2<Composer, Int, Unit>, private val mode: Int) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The skip test looks at the low two bits: changed 2 skips when the composer allows it,
        // while 0, 1 or 3 lay out again.
        if (changed and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (mode == 0) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Box(
                        modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Every slot is invoked from here with changed 0.
                        contentSlot(composer, 0)
                    }
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
                    val horizontalArrangement = Arrangement.End
                    val verticalAlignment = Alignment.Top
                    Row(modifier, horizontalArrangement, verticalAlignment) {
                        if (actionSlot != null) {
                            actionSlot(composer, 0)
                        }
                        // The spacer stays in front of titleSlot even when actionSlot is null.
                        Spacer(Modifier.width(8.dp))
                        titleSlot(composer, 0)
                    }
                }
            )
        } else {
            // any other mode wraps the mode 0 content in the themed dialog surface
            val color = LocalAppColors.current.surface
            Surface(modifier = Modifier, shape = DialogShape, color = color) {
                // The inner instance gets changed 0, and 0 masked with 0x3 is 0, not 2, so it
                // never skips and always reaches the mode 0 layout.
                ExactAlarmsDialogContent(contentSlot, actionSlot, titleSlot, 0).invoke(composer, 0)
            }
        }

    }
}
