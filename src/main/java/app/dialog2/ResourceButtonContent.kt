/*
 * Builds a button label from the app's rating_fallback_negative_button string resource, uppercased
 * with Locale.ROOT and drawn at 14sp medium weight. The resource is resolved again whenever the
 * composer cannot skip.
 */
package app.dialog2

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import app.util3.emit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale

internal object ResourceButtonContent : Function3<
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
        // Skips only when changed masked by 0x11 equals 0x10, as with changed 0x10, and
        // composer.skipping is also true.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.emit {
            val str = stringResource(
                id = R.string.rating_fallback_negative_button
            ).uppercase(Locale.ROOT)
            val dimension = 14.sp
            Text(str, fontSize = dimension, fontWeight = FontWeight.Medium)
        }

    }
}
