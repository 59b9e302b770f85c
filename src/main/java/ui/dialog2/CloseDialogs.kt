/*
 * Draws a full-width top bar at least 56 dp tall, with statusBarInsets applied. A delete icon
 * button sits at the start and a rounded yellow uppercase label at the end. Clicking the icon only
 * calls onCloseClick. The function keeps no state, so the caller decides what closing does.
 */
package ui.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui5.ImageTextButtons
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R
import app.compat.rippleWithAlpha

import com.zenrolio.interval.timer.commons.ui.compose.layout.statusBarInsets

import java.util.Locale

object CloseDialogs {

    @Composable
    fun showCloseDialog(
        onCloseClick: () -> Unit
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).statusBarInsets(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both color arguments are white, and the ripple uses 0.24 alpha. The semantics role
            // lets accessibility services announce the image as a button.
            ImageTextButtons.ClickableImage(
                painterResource(R.drawable.baseline_delete_forever_24),
                Modifier.semantics { role = Role.Button },
                Color.White,
                Color.White,
                rippleWithAlpha(0.24f),
                onCloseClick
            )
            // The weighted spacer takes all the free width, which pushes the label to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // Locale.ROOT makes the uppercasing independent of device locale rules. Padding before
            // the background leaves a 16 dp gap outside the pill-shaped fill, and padding after it
            // insets the text.
            Text(
                text = stringResource(androidx.appcompat.R.string.abc_action_bar_home_description).uppercase(
                    Locale.ROOT
                ),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(Color(0xFFFFDF37), RoundedCornerShape(50))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = LocalAppColors.current.workText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
