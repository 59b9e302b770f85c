/*
 * Renders a full-width clickable settings row over the app's button background, clipped to the
 * given shape. The row holds a fixed icon, a fixed label that takes the spare width and a trailing
 * icon. Clicks play haptic feedback first, then call onClick.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppCardShape as CardShape
import app.compat.LocalAppColors
import app.compat.LocalHapticPerformer as LocalFontHolder

@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    shape: Shape = CardShape,
    onClick: () -> Unit = {}
) {
    // The haptic performer is imported under the alias LocalFontHolder, and state is its current
    // value.
    val state = LocalFontHolder.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(LocalAppColors.current.buttonBackground)
            .clickable(onClick = remember(onClick, state) {
                {
                    state.performHapticFeedback(HapticFeedbackType(-2))
                    onClick()
                }
            })
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint draws the icon in its own colours, unlike the trailing icon, which
        // takes the button text colour.
        Icon(
            painter = painterResource(2131231173),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(12.dp))
        // A weight of 1 lets the label fill the width left after both icons and spacers, keeping
        // the trailing icon at the row's end.
        Text(
            text = stringResource(2131952378),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.workText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(Modifier.width(12.dp))
        Icon(
            painter = painterResource(2131231070),
            contentDescription = null,
            tint = LocalAppColors.current.buttonText
        )
    }
}
