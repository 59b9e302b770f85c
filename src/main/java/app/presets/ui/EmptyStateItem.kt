/*
 * Renders the workout list's empty-state message as a lazy list item, in the secondary on-surface
 * color and marked as a heading for accessibility services.
 */
package app.presets.ui

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

object EmptyStateItem {
    /**
     * Content is an extension on LazyItemScope because animateItem is only available inside a lazy
     * list item scope.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The heading semantics let screen readers jump to this message; its 24dp top padding sets
        // it further from the item above than the section title's 16dp.
        Text(
            text = stringResource(R.string.workouts_empty_state),
            color = LocalAppColors.current.onSurfaceSecondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .animateItem()
                .padding(start = 16.dp, top = 24.dp, bottom = 12.dp)
                .semantics { heading() },
        )
    }
}
