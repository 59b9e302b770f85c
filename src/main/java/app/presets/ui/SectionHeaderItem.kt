/*
 * Renders the "my workouts" section title of the preset list as an animated lazy list item in the
 * secondary on-surface color.
 */
package app.presets.ui

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

object SectionHeaderItem {
    @Composable
    fun LazyItemScope.Content() {
        // Unlike the empty-state text, this title has 16dp top padding and no heading semantics,
        // although the font size, weight and color are the same.
        Text(
            text = stringResource(R.string.my_workouts),
            color = LocalAppColors.current.onSurfaceSecondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.animateItem().padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
        )
    }
}
