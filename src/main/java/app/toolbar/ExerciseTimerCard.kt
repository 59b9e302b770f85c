package app.toolbar

import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pro.ProBadge
import app.theme.AppBadgeShape
import app.theme.AppCardShape
import app.compat.LocalAppColors
import app.theme.LocalHaptics
import kotlin.math.roundToInt

/**
 * Shared by every SetsIndicator and created on the first draw. Color and text size are reset on
 * each draw, so no badge keeps another's settings.
 */
lateinit var paint: Paint

/**
 * The left corners are nearly square and the right ones are rounded as far as the card's size
 * allows.
 */
val cardShape = RoundedCornerShape(
    topStart = 5.dp,
    topEnd = 100.dp,
    bottomEnd = 100.dp,
    bottomStart = 5.dp
)

val contentSpacing = 14.dp
val sectionSpacing = 10.dp
val horizontalPadding = 5.dp
val verticalPadding = 12.dp
val spacerSize = 8.dp
/**
 * Tied to spacerSize, so changing the spacer width also changes the lifted shadow depth.
 */
val raisedElevation = spacerSize

/**
 * A card showing an exercise's work, rest and last-rest durations together with a set counter.
 *
 * At least one of [workVisible], [restVisible], or [lastRestVisible] must be true; passing
 * all three as `false` throws [IllegalArgumentException].
 *
 * @param workVisible Whether to display the work duration block.
 * @param exerciseName The exercise name, shown uppercased next to the work duration.
 * @param workDuration The formatted duration string for the work phase.
 * @param restVisible Whether to display the rest block.
 * @param restDuration The formatted duration string for the rest phase.
 * @param lastRestVisible Whether to display the divider and the last-rest block.
 * @param lastRestDuration The formatted duration string for the last-rest phase.
 * @param timerPhase The number drawn in the set counter.
 * @param modifier Modifier for the card container.
 * @param isActive Whether to show the pro badge above the card.
 * @param showMenuButton Whether to display the menu button.
 * @param showDivider Whether the card is clickable and animates its elevation.
 * @param showExtraStart Whether the card is shown lifted (raised, scaled up and tinted).
 * @param onStart Called when the card is clicked while it is not lifted.
 * @param onMenu Callback for when the menu button is clicked.
 * @param menuTitle The label for the menu button.
 * @param menuText Optional test tag for the card.
 * @throws IllegalArgumentException if [workVisible], [restVisible], and [lastRestVisible] are all false.
 */
@Composable
fun ExerciseTimerCard(
    workVisible: Boolean,
    exerciseName: String,
    workDuration: String,
    restVisible: Boolean,
    restDuration: String,
    lastRestVisible: Boolean,
    lastRestDuration: String,
    timerPhase: Int,
    modifier: Modifier = Modifier,
    isActive: Boolean,
    showMenuButton: Boolean = true,
    showDivider: Boolean = true,
    showExtraStart: Boolean = false,
    onStart: () -> Unit = {},
    onMenu: () -> Unit = {},
    menuTitle: String? = null,
    menuText: String?
) {
    // Runs before any state or transition is created, so an empty card fails at the first
    // composition instead of laying out with no blocks.
    require(workVisible || restVisible || lastRestVisible) {
        "At least one of workVisible, restVisible, or lastRestVisible must be true"
    }
    // Assigned only when showDivider is true, and every read below is behind the same check.
    // Reading it without that check throws UninitializedPropertyAccessException.
    lateinit var elevateTransition: Transition<Boolean>
    if (showDivider) {
        elevateTransition = updateTransition(showExtraStart, label = "elevateTransition")
    }
    val shadowElevation = if (!showDivider) {
        0.dp
    } else {
        elevateTransition.animateDp(
            transitionSpec = { tween() },
            label = "shadow"
        ) { lifted -> if (lifted) raisedElevation else 0.dp }.value
    }
    val scale = if (!showDivider) {
        1f
    } else {
        // Scales the whole Box, badge included, by 2% when lifted.
        elevateTransition.animateFloat(label = "scale") { lifted -> if (lifted) 1.02f else 1f }.value
    }
    val overlayAlpha = if (!showDivider) {
        0f
    } else if (LocalAppColors.current.isLight) {
        1f
    } else {
        // On a lifted dark card, 5% white is composited over cardBackground. In light themes the
        // background below does not use this value.
        elevateTransition.animateFloat(label = "overlayAlpha") { lifted -> if (lifted) 0.05f else 0f }.value
    }
    // Dark themes tint the lifted card with a faint white overlay.
    val backgroundColor = if (!showDivider) {
        LocalAppColors.current.surface
    } else if (LocalAppColors.current.isLight) {
        LocalAppColors.current.surface
    } else {
        Color.White.copy(alpha = overlayAlpha).compositeOver(LocalAppColors.current.surface)
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Emits one press when lifted and releases it when lowered, so the indication shows the
    // pressed state. The press is placed at Offset.Zero because no touch position exists.
    DisposableEffect(showExtraStart) {
        val press = PressInteraction.Press(Offset.Zero)
        if (showExtraStart) interactionSource.tryEmit(press)
        onDispose {
            if (showExtraStart) interactionSource.tryEmit(PressInteraction.Release(press))
        }
    }
    Box(
        modifier = modifier
            .scale(scale)
    ) {
        val haptics = LocalHaptics.current
        // The measure policy writes these during layout and this composable reads them. They are
        // remembered once and are not policy keys, so the same objects survive a policy rebuild.
        val setsOffset = remember { mutableStateOf(IntOffset.Zero) }
        val topInset = remember { mutableIntStateOf(0) }
        var cardModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = if (isActive) {
                    (topInset.intValue / Resources.getSystem().displayMetrics.density).roundToInt().dp
                } else {
                    0.dp
                }
            )
        // The clipped shadow comes before the background, so the background is clipped to
        // AppCardShape and the shadow sits beneath it.
        if (showDivider) {
            cardModifier = cardModifier.then(Modifier.shadow(shadowElevation, AppCardShape, clip = true))
        }
        cardModifier = cardModifier.background(backgroundColor, AppCardShape)
        if (menuText != null) {
            cardModifier = cardModifier.then(Modifier.semantics { testTag = menuText })
        }
        val indication = LocalIndication.current
        // Clicks are disabled when showDivider is false. While lifted, a click is consumed but
        // gives no haptic and does not call onStart.
        cardModifier = cardModifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = showDivider,
            onClick = {
                if (!showExtraStart) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onStart()
                }
            }
        )
        // Rebuilt only when the set of slots or the active inset changes. Slot visibility decides
        // which layoutIds the policy will find.
        val measurePolicy = remember(showMenuButton, workVisible, restVisible, lastRestVisible, isActive) {
            ToolbarMeasurePolicy(
                showMenuButton,
                workVisible,
                restVisible,
                lastRestVisible,
                isActive,
                topInset,
                setsOffset
            )
        }
        // Children are matched by layoutId, not by position. ProOverlay and Sets are always
        // present; the other slots depend on the visibility flags.
        Layout(
            content = {
                Box(modifier = Modifier.layoutId(ToolbarSlot.ProOverlay)) {
                    ProBadge()
                }
                if (workVisible) {
                    Box(modifier = Modifier.layoutId(ToolbarSlot.Work)) {
                        exerciseBlock(workDuration, exerciseName)
                    }
                }
                if (restVisible) {
                    Box(modifier = Modifier.layoutId(ToolbarSlot.Rest)) {
                        restBlock(restDuration)
                    }
                }
                if (lastRestVisible) {
                    Box(modifier = Modifier.layoutId(ToolbarSlot.Divider)) {
                        DividerLine()
                    }
                    Box(modifier = Modifier.layoutId(ToolbarSlot.LastRest)) {
                        lastRestBlock(lastRestDuration)
                    }
                }
                if (showMenuButton) {
                    Box(modifier = Modifier.layoutId(ToolbarSlot.MenuButton)) {
                        ActionButton(onClick = onMenu, label = menuTitle)
                    }
                }
                Box(modifier = Modifier.layoutId(ToolbarSlot.Sets)) {
                    SetsIndicator(timerPhase)
                }
            },
            modifier = cardModifier,
            measurePolicy = measurePolicy
        )
        // Drawn outside the card at the position the measure policy reports.
        SetsIndicator(timerPhase, Modifier.offset { setsOffset.value })
        if (isActive) {
            ProBadge(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .shadow(4.dp, AppBadgeShape)
            )
        }
    }
}

@Composable
private fun exerciseBlock(
    workDuration: String,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = workDuration,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.onSurface
        )
        Spacer(modifier = Modifier.width(spacerSize))

        Text(
            text = title.uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.workText
        )
    }
}

@Composable
private fun restBlock(
    restDuration: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = restDuration,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.onSurface
        )
        Spacer(modifier = Modifier.width(spacerSize))

        Text(
            text = stringResource(2131952341).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.restText
        )
    }
}

@Composable
private fun lastRestBlock(
    lastRestDuration: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = lastRestDuration,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.onSurface
        )
        Spacer(modifier = Modifier.width(spacerSize))
        Text(
            text = stringResource(2131952022).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAppColors.current.restText
        )
    }
}

@Composable
private fun DividerLine(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(LocalAppColors.current.separator, RectangleShape)
    )
}

@Composable
private fun SetsIndicator(
    sets: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val badgeColor = LocalAppColors.current.tagBackground
    val textColor = LocalAppColors.current.onSurface
    val fontSize = 14.sp
    val cornerRadius = 7.dp
    val textInset = 6.dp
    // Baseline y = 7 + 6 + 6 = 19.dp, which sits inside the 28.dp badge height. Because the text
    // is centered horizontally, x is half the width.
    val textBaseline = cornerRadius + textInset
    Canvas(modifier = modifier.size(30.dp, 28.dp)) {
        drawRoundRect(color = badgeColor, cornerRadius = CornerRadius(cornerRadius.toPx()))
        // Checked on every draw, because the shared paint may not exist yet on the first frame.
        if (!::paint.isInitialized) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        }
        paint.color = textColor.toArgb()
        // Converted through the context's display metrics, so the user's font scale applies. For
        // example, 14sp at density 3.0 and font scale 1.0 gives 42 px.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize.value,
            context.resources.displayMetrics
        )
        drawContext.canvas.nativeCanvas.drawText(
            sets.toString(),
            size.width / 2f,
            (textBaseline + textInset).toPx(),
            paint
        )
    }
}
