/*
 * Builds the FlowRow content for the totals: a work header and a rest header, each shown only when
 * its flag is set.
 */
package finish.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compat.LocalAppColors

/**
 * Returns the composable lambda instead of composing directly; with both flags false it emits
 * nothing, and each header takes its own color from LocalAppColors.
 */
fun TotalTimesContent(
    workVisible: Boolean,
    workText: String,
    restVisible: Boolean,
    restText: String,
): @Composable FlowRowScope.() -> Unit = {
    if (workVisible) {
        headerText(
            0,
            LocalAppColors.current.workText,
            stringResource(2131952512),
            workText,
            null,
        )
    }

    if (restVisible) {
        headerText(
            0,
            LocalAppColors.current.restText,
            stringResource(2131952511),
            restText,
            null,
        )
    }
}
