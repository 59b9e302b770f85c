/*
 * Builds a static onboarding screen in Compose. A header image sits on top, and below it are a
 * centred title, four reason rows marked with check icons, and an action button asking to allow
 * notifications. The only input is the onAction callback, which ScreenLayout hands to
 * TitleAndList, which passes it unchanged to ActionButton's onClick. The screen keeps no state, so
 * the caller decides what the button does.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LayoutSizes
import app.compat.LocalAppColors
import app.ui.compose2.ActionButton
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets

@Composable
fun ScreenLayout(onAction: () -> Unit) {
    // The content box has no weight, so it is measured at its natural height first. The weighted
    // logo box then gets whatever height remains, so on a short screen the image area shrinks and
    // the text and button do not.
    Column(
        modifier = Modifier.navigationBarInsets(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header image takes all space left above the content
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
            // With TopCenter alignment, any height left over beyond the image's scaled height
            // shows up as empty space below the image.
            LogoImage()
        }
        // widthIn only caps the width, so on a narrow screen the content is the screen width minus
        // 32dp of padding. On a wide screen it stops at LayoutSizes.maxContentWidth.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = LayoutSizes.maxContentWidth),
            contentAlignment = Alignment.TopCenter
        ) {
            TitleAndList(onAction)
        }
    }
}

@Composable
fun TitleAndList(onAction: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.header_onboarding_title),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 38.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Start alignment lines the check icons up in a single column, while the outer Column
        // still centres this block as a whole under the title.
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // To add a reason, add a string resource and an entry here; the rows are rendered
            // straight from this list.
            val reasons = listOf(
                stringResource(R.string.header_onboarding_reason_1),
                stringResource(R.string.header_onboarding_reason_2),
                stringResource(R.string.header_onboarding_reason_3),
                stringResource(R.string.header_onboarding_reason_4),
            )
            reasons.forEach { reason ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative. The tint comes from
                    // the current LocalAppColors value.
                    Icon(
                        painter = painterResource(R.drawable.header_check_circle_24px),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = LocalAppColors.current.iconTint
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Centre alignment only shows when a reason wraps onto more than one line.
                    Text(
                        text = reason,
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(56.dp))

        // The 48dp bottom padding keeps the button clear of the bottom edge, on top of the
        // navigation bar insets applied to the whole screen.
        ActionButton(
            text = stringResource(R.string.header_onboarding_action_allow_notifications),
            onClick = onAction,
            modifier = Modifier.padding(bottom = 48.dp)
        )
    }
}

@Composable
fun LogoImage() {
    // FillWidth scales the image to the full width, and its height follows the aspect ratio. The
    // null description marks the image as decorative.
    Image(
        painter = painterResource(R.drawable.img_screen_header_image),
        contentScale = ContentScale.FillWidth,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
    )
}
