/*
 * Shows a title string as 18sp text in the title color from LocalAppColors. It follows the Compose
 * changed-flag convention. When the caller has not stated whether the string changed, it asks the
 * composer and records the answer. The text is skipped when the flags say unchanged and the
 * composer is skipping.
 */
package app.toolbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

object TitleText : (String, Composer, Int) -> Unit {
    override fun invoke(
        it: String,
        composer: Composer,
        `$changed`: Int,
    ) {

        var `$dirty` = `$changed`
        // Bits 0x6 describe the string argument; when they are zero the composer is asked, which
        // sets 0x4 if the string changed and 0x2 if not.
        if ((`$changed` and 0x6) == 0) {
            `$dirty` = `$dirty` or if (composer.changed(it)) 0x4 else 0x2
        }

        if ((`$dirty` and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The string's own flag bits are passed through, combined with fixed bits for the
            // other arguments.
            Text(
                it,
                null,
                composer.consume(LocalAppColors).title,
                18.sp,
                FontWeight.l,
                0L,
                null,
                0L,
                TextOverflow.c,
                false,
                1,
                0,
                null,
                null,
                composer,
                `$dirty` and 0xe or 0x30c00,
                3120,
                120786,
            )
        }
    }
}
