/*
 * Builds the calendar's top bar, with a clickable month title and an optional button that returns
 * to today, and a small clickable day icon. TopBar puts ClickableLabel into the app bar's title
 * slot and the today button into its actions. ClickableLabel shows the title text and a chevron in
 * one tappable row, and gives haptic feedback before it calls onMonthClick. DayIcon draws a day
 * number with DayTextPainter and shows it as a clickable image with button semantics.
 */
package app.calendar3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zenrolio.interval.timer.R
import app.compat.AppTopBar
import app.compat.LocalAppColors
import app.compat.LocalAppHaptics
import app.ui5.ImageTextButtons
import androidx.compose.ui.text.font.FontWeight

/**
 * The title lambda receives a RowScope from AppTopBar and passes it on to ClickableLabel.
 */
@Composable
fun TopBar(
    title: String,
    todayButtonText: String,
    showTodayButton: Boolean,
    onTodayClick: () -> Unit,
    onMonthClick: () -> Unit,
) {
    AppTopBar(
        title = { scope ->
            ClickableLabel(title, scope, onMonthClick)
        },
        actions = {
            if (showTodayButton) {
                // The today button is composed only while showTodayButton is true; otherwise the
                // actions slot stays empty.
                TextButton(onClick = onTodayClick) {
                    Text(todayButtonText)
                }
            }
        },
    )
}

@Composable
private fun ClickableLabel(
    text: String,
    scope: RowScope,
    onClick: () -> Unit,
) {
    // The haptics instance is read during composition and captured by the click lambda below.
    val haptics = LocalAppHaptics.current
    Row(
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Reports exactly the child's measured size and places it at the origin, so this
                // layout step leaves the row's size unchanged.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .clip(RoundedCornerShape(7))
            .clickable {
                // Feedback fires before onClick, so the user feels the tap before the month picker
                // or any other reaction starts.
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .padding(8.dp)
            .semantics { heading() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // animateContentSize animates the label's width when the month title changes to a shorter
        // or longer name.
        ImageTextButtons.LabelText(text, Modifier.animateContentSize(), fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        // A null contentDescription keeps the chevron out of accessibility output, so screen
        // readers announce only the heading text.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = LocalAppColors.current.onSurface,
        )
    }
}

@Composable
private fun DayIcon(
    onClick: () -> Unit,
    number: String,
) {
    // A new painter is created on every composition, bound to the current context.
    val painter = DayTextPainter(LocalContext.current, number)
    val textColor = LocalAppColors.current.onSurface
    // The onSurface colour is passed along with the painter, and Role.Button makes accessibility
    // services announce the image as a button.
    ImageTextButtons.ClickableImage(
        painter,
        Modifier.semantics { role = Role.Button },
        textColor,
        onClick = onClick,
    )
}
