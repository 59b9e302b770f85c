/*
 * Builds the settings section where one color role is picked for work and one for rest. Two
 * identical pickers are stacked and separated by a thin line. Each picker shows a title tinted
 * with its chosen color above a lazy row with one swatch per ColorRole entry. No selection is
 * stored here: the current roles come in as parameters and taps go out through the callbacks, so
 * the caller must pass the new role back for the highlight to move.
 */
package app.timer

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.compat.rolePrimaryColor
import app.settings.ColorRole
import com.zenrolio.interval.timer.R

object ColorSettings {

    @Composable
    fun ColorSettingsSection(
        workColor: ColorRole,
        restColor: ColorRole,
        onWorkColorChange: (ColorRole) -> Unit,
        onRestColorChange: (ColorRole) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .background(LocalAppColors.current.surface)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            ColorPicker(
                color = workColor,
                title = stringResource(R.string.work_color),
                onColorSelected = onWorkColorChange,
                prefix = "work"
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A full-width Spacer that is 1 dp tall and has a background serves as the divider
            // line between the two pickers.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(LocalAppColors.current.separator)
            )

            Spacer(modifier = Modifier.height(16.dp))

            ColorPicker(
                color = restColor,
                title = stringResource(R.string.rest_color),
                onColorSelected = onRestColorChange,
                prefix = "rest"
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * prefix comes after the defaulted modifier, so callers pass it by name; it keeps the test
     * tags of the work row and the rest row apart.
     */
    @Composable
    private fun ColorPicker(
        color: ColorRole,
        title: String,
        onColorSelected: (ColorRole) -> Unit,
        modifier: Modifier = Modifier,
        prefix: String
    ) {
        Column(modifier = modifier) {
            // The title color animates toward the chosen role's primary color, passing true
            // whenever the current app palette is not light.
            Text(
                text = title.uppercase(),
                color = animateColorAsState(
                    targetValue = color.rolePrimaryColor(!LocalAppColors.current.isLight),
                    animationSpec = ColorAnimationSpec,
                    label = "Title color"
                ).value,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // ColorRole.entries is the fixed list of roles in declaration order, so a given
                // index always maps to the same role.
                val colors = ColorRole.entries
                // One ColorItemContent is built per row and shared by all items of that row.
                val itemContent = ColorItemContent(colors, color, onColorSelected, prefix)
                items(
                    count = colors.size,
                    key = IndexedItemLambda({ index, _ -> index }, colors),
                    contentType = EmptyItemLambda(colors)
                ) { index ->
                    itemContent(this, index)
                }
            }
        }
    }
}
