/*
 * Lays out two NumberPicker columns side by side, a tinted image over both of them, and a row of
 * two labels below. Each column shows its index into its own items list and reports a new choice
 * through its own callback. The caller holds the selected indices, so a choice only appears on
 * screen once the caller passes the new index back in.
 */
package app.picker

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

@Composable
fun PickerContent(
    modifier: Modifier,
    selectedIndex: Int,
    items: List<String>,
    onSelected: (Int) -> Unit,
    secondSelectedIndex: Int,
    secondItems: List<String>,
    onSecondSelected: (Int) -> Unit,
) {
    // Each outer edge is padded by this amount: the start of the first column, the end of the
    // second, and both ends of the label row.
    val fillResize = 48.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both pickers take weight 1f, so the row is split in half; each picker's padding
                // goes on its outer edge only.
                NumberPicker(
                    value = selectedIndex,
                    items = items,
                    onItemSelect = onSelected,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(start = fillResize),
                    textSize = 47.sp,
                )
                NumberPicker(
                    value = secondSelectedIndex,
                    items = secondItems,
                    onItemSelect = onSecondSelected,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(end = fillResize),
                    textSize = 47.sp,
                )
            }
            // It comes after the Row inside the Box, so it is drawn on top of both pickers,
            // centred across them. The null contentDescription leaves it out of accessibility. The
            // tint follows the theme's onSurface colour.
            Image(
                painter = painterResource(R.drawable.bg_picker),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    color = LocalAppColors.current.onSurface,
                ),
            )
        }
        // The 48.dp padding on each side keeps each label the same width as its picker's text
        // area. For example, at 360dp wide each label gets (360 - 96) / 2 = 132dp, and each picker
        // gets 180 - 48 = 132dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = fillResize, top = 12.dp, end = fillResize),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.secshort),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.onSurfaceSecondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.two),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.onSurfaceSecondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
