/*
 * Shows the platform Cancel string uppercased at 14sp medium weight inside a button row, resolving
 * the string again on each pass that is not skipped.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import app.util3.emit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale

internal object DismissButtonContent : Function3<
    RowScope,
    Composer,
    Int,
    Unit
    > {

    override fun invoke(
        innerScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // With changed 0x10 and a skipping composer, the previous output is kept. Any other masked
        // value, such as 0x01, resolves the string and draws the Text again.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.emit {
            val text = stringResource(id = android.R.string.cancel).uppercase(Locale.ROOT)
            val size = 14.sp
            Text(text, fontSize = size, fontWeight = FontWeight.Medium)
        }

    }
}
