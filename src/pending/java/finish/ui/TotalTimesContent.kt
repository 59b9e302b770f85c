package finish.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compat.LocalAppColors

@OptIn(ExperimentalLayoutApi::class)
fun TotalTimesContent(
    workVisible: Boolean,
    workText: String,
    restVisible: Boolean,
    restText: String,
): @Composable FlowRowScope.() -> Unit = {
    if (workVisible) {
        // Each entry appears only when its flag is set, so with both flags false nothing is
        // emitted.
        StatItem(
            stringResource(2131952512),
            workText,
            LocalAppColors.current.workText,
        )
    }

    if (restVisible) {
        StatItem(
            stringResource(2131952511),
            restText,
            LocalAppColors.current.restText,
        )
    }
}
