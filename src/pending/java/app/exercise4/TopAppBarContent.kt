/*
 * Builds the content of a top app bar row: a back image button, ProgressDots in the middle and a
 * text action at the end. Both click callbacks and the badge values come from the constructor.
 */
package app.exercise4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar4.ProgressDots
import app.compat.LocalTheme
import app.ui5.ImageTextButtons

class TopAppBarContent(
    private val badgeCount: Int,
    private val badgeLimit: Int,
    private val onBackClick: () -> Unit,
    private val onActionClick: () -> Unit,
) {
    /**
     * This is a RowScope extension so that Modifier.weight is available to the spacers. It is not
     * declared operator, so callers must call invoke() by name.
     */
    @Composable
    fun RowScope.invoke() {
        ImageTextButtons.ClickableImage(
            painterResource(R.drawable.ic_nav_arrow_back_black_24px),
            Modifier,
            color = Color(0xFFE6E6E6),
            onClick = onBackClick,
        )

        // This spacer and the one after the dots both have weight 1f, so they split the leftover
        // width equally. That centres the dots between the back button and the action.
        Spacer(Modifier.weight(1f))

        ProgressDots(badgeCount, badgeLimit)

        Spacer(Modifier.weight(1f))

        // CompositionLocal values can only be read during composition, so the theme is captured
        // here and then used inside the onClick lambda. On a click, performClick runs before
        // onActionClick.
        val theme = LocalTheme.current
        // Text action with an enlarged click area and no ripple
        Box(
            modifier = androidx.compose.foundation.layout.e_2.c(Modifier, 1.0f)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = {
                        theme.performClick()
                        onActionClick()
                    },
                ),
            contentAlignment = w0.d_2.f,
        ) {
            // The 16 dp horizontal padding sits inside the clickable Box. Taps up to 16 dp to
            // either side of the text therefore still trigger the action.
            Text(
                stringResource(2131952386),
                Modifier.padding(horizontal = 16.dp),
                color = Color(0xFFE6E6E6),
                fontSize = 16.sp,
                fontWeight = app.ui.font.T_2.j,
            )
        }
    }
}
