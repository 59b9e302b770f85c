/*
 * Draws a full-width tappable upgrade row: a leading image, a two-line text block and a trailing
 * arrow icon. A tap gives a long-press haptic pulse and then calls the caller's onClick. Colors
 * come from LocalAppColors and haptics from LocalHaptics, so both follow the composition they are
 * read in.
 */
package settings2

import com.zenrolio.interval.timer.R
import app.compat.LocalAppColors
import app.theme.LocalHaptics
import app.ui.theme.SettingsDimens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

@Composable
fun UpgradeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val haptics = LocalHaptics.current
    // Keyed on onClick and haptics, so the wrapped lambda is rebuilt only when one of them
    // changes. Otherwise it stays the same instance across recompositions, and the haptic pulse
    // always fires before onClick runs.
    val onClickState = remember(onClick, haptics) {
        {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
    }
    // Because clickable comes before padding, the padded area also takes touches. heightIn sets
    // only a floor, so the row can grow taller if the text wraps.
    Row(
        modifier = modifier
            .clickable(onClick = onClickState)
            .fillMaxWidth()
            .heightIn(min = SettingsDimens.itemMinHeight)
            .padding(horizontal = SettingsDimens.itemHorizontalPadding, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231069),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        // A fixed 16dp gap separates the image from the text column; the matching spacer before
        // the arrow mirrors it.
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the column all width left after the image, the spacers and the icon,
        // which pins the arrow to the end edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The title is one annotated string: the upgrade text, a space, then the pro text in
            // accent green. Everything outside the styled span takes the onSurface color set
            // below.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.upgrade))
                    append(" ")
                    withStyle(SpanStyle(color = LocalAppColors.current.accentGreen)) {
                        append(stringResource(R.string.pro))
                    }
                },
                color = LocalAppColors.current.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            // The secondary line uses a smaller size and the secondary surface color, so it reads
            // under the title.
            Text(
                text = stringResource(R.string.remove_ads),
                color = LocalAppColors.current.onSurfaceSecondary,
                fontSize = 14.sp,
            )
        }
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_forward_24),
            contentDescription = null,
            tint = LocalAppColors.current.onSurface,
        )
    }
}
