/*
 * Draws the constructor's label as uppercase 14sp medium-weight text for a button row, computing
 * the uppercase form again on every pass that is not skipped.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import app.util3.emit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale

class TextButtonLabelContent2(
    private val label: String
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        innerScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Changed 0x10 with a skipping composer keeps the last output, while 0x11 fails the mask
        // test and emits again.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.emit {
            val txt = label.uppercase(Locale.ROOT)
            val size = 14.sp
            Text(txt, fontSize = size, fontWeight = FontWeight.Medium)
        }

    }
}
