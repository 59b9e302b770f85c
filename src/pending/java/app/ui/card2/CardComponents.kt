/*
 * Draws the tappable cards of this screen, each a label on top and a row holding a large value
 * with optional decrease and increase buttons. drawRestCard, drawSetsCard, drawWorkCard and
 * drawInputField each pass a CardKind and a label lambda to drawCard, which does the shared
 * layout. drawInputField adds a single-line text field under its label. drawIconButton turns a
 * press into feedback, one step, and further steps while the button is held. The CardState decides
 * whether the card takes clicks, whether the buttons appear and whether the value and icons are
 * dimmed.
 */
package app.ui.card2

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import content.ContentData
import content.ContentDataText
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.isContentEnabled
import state.showsAdjustButtons
import theme.CardShape
import theme.FixedSizeBox
import app.compat.LocalAppColors
import theme.LocalAppHaptics
import theme.LocalButtonFeedback

/**
 * Shared by the value and the button icons, so both fade in step over the same 150 ms when content
 * becomes enabled or disabled.
 */
private val iconAlphaSpec = tween<Float>(durationMillis = 150, easing = LinearEasing)

/**
 * Shows a card heading in upper case. A non-null contentDescription replaces what accessibility
 * services read; null keeps the text itself as the description.
 */
@Composable
private fun drawLabel(
    text: String,
    color: Color,
    modifier: Modifier,
    contentDescription: String?,
) {
    // Locale.ROOT keeps the upper-casing the same on every device language, so labels built from
    // enum names come out identical everywhere.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = if (contentDescription != null) {
            modifier.then(
                Modifier.semantics {
                    this.contentDescription = contentDescription
                }
            )
        } else {
            modifier
        },
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.l,
        textAlign = TextAlign.e,
    )
}

/**
 * Lays out one card: the content lambda, a 5 dp gap, then the value row. The whole card is the
 * click target. The two adjust buttons receive the same CardKind, so feedback can tell which card
 * was pressed.
 */
@Composable
private fun drawCard(
    kind: CardKind,
    contentData: ContentData,
    cardState: CardState,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    shape: Shape,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onClick: () -> Unit,
    decreaseDescription: String?,
    increaseDescription: String?,
    labelDescription: String?,
) {
    val haptics = LocalAppHaptics.current
    // Only the first three card states react to clicks
    val clickable = when (cardState.ordinal) {
        0, 1, 2 -> true
        3, 4 -> false
        else -> throw NoWhenBranchMatchedException()
    }
    // Clipping comes before clickable and background, so the click ripple and the fill both stay
    // inside the shape. Padding comes last, so it sits inside the coloured area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable(enabled = clickable) {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .background(LocalAppColors.current.cardBackground)
            .padding(start = 18.dp, top = 15.dp, end = 18.dp, bottom = 16.dp),
    ) {
        Column {
            content()
            Spacer(modifier = Modifier.height(5.dp))
            Row {
                // The decrease and increase buttons both hang on showsAdjustButtons, so they are
                // either both present or both absent. The weighted value then takes the freed
                // width.
                if (cardState.showsAdjustButtons()) {
                    FixedSizeBox(DpSize(110.dp, 110.dp)) {
                        drawIconButton(
                            kind = kind,
                            button = AdjustButton.Decrease,
                            iconRes = AdjustButton.Decrease.iconRes,
                            onStep = onDecrease,
                            modifier = Modifier,
                            enabled = cardState.isContentEnabled(),
                            contentDescription = decreaseDescription,
                        )
                    }
                }
                // Enabled content is drawn at full opacity, otherwise at 0.33. The change is
                // animated instead of jumping.
                val contentAlpha by animateFloatAsState(
                    targetValue = if (cardState.isContentEnabled()) 1f else 0.33f,
                    animationSpec = iconAlphaSpec,
                    label = "Button icon alpha",
                )
                // weight(1f) lets the value fill whatever width the 110 dp button boxes leave. The
                // alpha is set in graphicsLayer, so the fade only redraws and does not recompose
                // the text.
                ContentDataText(
                    contentData,
                    38.sp,
                    FontWeight.l,
                    TextAlign.e,
                    LocalAppColors.current.cardContent,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .graphicsLayer {
                            alpha = contentAlpha
                        },
                )
                if (cardState.showsAdjustButtons()) {
                    FixedSizeBox(DpSize(110.dp, 110.dp)) {
                        drawIconButton(
                            kind = kind,
                            button = AdjustButton.Increase,
                            iconRes = AdjustButton.Increase.iconRes,
                            onStep = onIncrease,
                            modifier = Modifier,
                            enabled = cardState.isContentEnabled(),
                            contentDescription = increaseDescription,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The heading defaults to a string resource, but callers may pass any label. Unlike the other
 * cards, this one has no default shape.
 */
@Composable
fun drawRestCard(
    contentData: ContentData,
    cardState: CardState,
    modifier: Modifier = Modifier,
    label: String = stringResource(2131952341),
    shape: Shape,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onClick: () -> Unit,
    decreaseDescription: String?,
    increaseDescription: String?,
    labelDescription: String?,
) {
    drawCard(
        kind = CardKind.Rest,
        contentData = contentData,
        cardState = cardState,
        content = {
            drawLabel(
                text = label,
                color = LocalAppColors.current.cardContent,
                modifier = Modifier,
                contentDescription = labelDescription,
            )
        },
        modifier = modifier,
        shape = shape,
        onDecrease = onDecrease,
        onIncrease = onIncrease,
        onClick = onClick,
        decreaseDescription = decreaseDescription,
        increaseDescription = increaseDescription,
        labelDescription = labelDescription,
    )
}

/**
 * The heading is the enum constant's name, upper-cased by drawLabel.
 */
@Composable
fun drawSetsCard(
    contentData: ContentData,
    cardState: CardState,
    modifier: Modifier = Modifier,
    shape: Shape = CardShape,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onClick: () -> Unit,
    decreaseDescription: String?,
    increaseDescription: String?,
    labelDescription: String?,
) {
    drawCard(
        kind = CardKind.Sets,
        contentData = contentData,
        cardState = cardState,
        content = {
            drawLabel(
                text = CardKind.Sets.name,
                color = LocalAppColors.current.cardContent,
                modifier = Modifier,
                contentDescription = labelDescription,
            )
        },
        modifier = modifier,
        shape = shape,
        onDecrease = onDecrease,
        onIncrease = onIncrease,
        onClick = onClick,
        decreaseDescription = decreaseDescription,
        increaseDescription = increaseDescription,
        labelDescription = labelDescription,
    )
}

/**
 * An icon-only adjust button. Pressing it records a press interaction for the ripple and reports
 * (kind, button) to the feedback handler. It then calls onStep with a running count that grows
 * while the finger stays down.
 */
@Composable
fun drawIconButton(
    kind: CardKind,
    button: AdjustButton,
    iconRes: Int,
    onStep: (Int) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    contentDescription: String?,
) {
    // Remembered so the same source lives across recompositions, since both indication and the
    // press handler use it.
    val interactionSource = remember { MutableInteractionSource() }
    val feedback = LocalButtonFeedback.current
    val haptics = LocalAppHaptics.current
    // Wraps onStep so every step, the first and the repeated ones, also buzzes.
    val stepWithHaptics: (Int) -> Unit = { step ->
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onStep(step)
    }
    // Called once per press, not once per repeated step.
    val pressFeedback: () -> Unit = {
        feedback.onButtonPressed(kind, button)
    }
    // Holding for 400 ms, for example, gives onStep(1) at once, then onStep(2) at 150 ms and
    // onStep(3) at 300 ms.
    val repeatInterval = 150.milliseconds
    Box(
        modifier = (if (contentDescription != null) {
            modifier.then(
                Modifier.semantics {
                    this.contentDescription = contentDescription
                }
            )
        } else {
            modifier
        })
            .indication(
                interactionSource,
                ripple(
                    bounded = Build.VERSION.SDK_INT >= 28,
                    radius = 23.dp,
                    color = LocalAppColors.current.ripple,
                ),
            )
            // A press gives feedback and one step, holding repeats the step
            .pointerInput(repeatInterval, interactionSource, stepWithHaptics, pressFeedback, enabled) {
                // A disabled button installs no gesture detector, so it shows no ripple and sends
                // no steps. Because enabled is a key, turning it back on restarts this block.
                if (!enabled) return@pointerInput
                detectTapGestures(
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        pressFeedback()
                        stepWithHaptics(1)
                        coroutineScope {
                            // The child sends counts 2, 3, 4 and so on, one every repeatInterval,
                            // until it is cancelled. The count was already 1 from the first step.
                            val repeat = launch {
                                var step = 1
                                while (true) {
                                    delay(repeatInterval)
                                    stepWithHaptics(++step)
                                }
                            }
                            // Suspends until the finger lifts (true) or the gesture is cancelled,
                            // for instance by moving off or scrolling (false).
                            val released = tryAwaitRelease()
                            // The loop never ends by itself, and coroutineScope waits for its
                            // children. Without this cancel the press would never finish and steps
                            // would go on after release.
                            repeat.cancel()
                            // Ends the same press that was emitted, so the ripple fades whether
                            // the gesture was released or cancelled.
                            interactionSource.emit(
                                if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                            )
                        }
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Uses the same 0.33 dimming and spec as the card value, so the icons and the value fade
        // together.
        val alpha by animateFloatAsState(
            targetValue = if (enabled) 1f else 0.33f,
            label = "Button icon alpha",
            animationSpec = iconAlphaSpec,
        )

        // The icon has a null description because the Box carries the button's description.
        Icon(
            painter = painterResource(iconRes),
            tint = LocalAppColors.current.cardContent,
            contentDescription = null,
            modifier = Modifier
                .size(size = 40.dp)
                .graphicsLayer {
                    this.alpha = alpha
                },
        )
    }
}

/**
 * A Work card whose heading is followed by an editable single-line field. The field shows a
 * placeholder text only while the value is empty and a placeholder is given.
 */
@Composable
fun drawInputField(
    value: String,
    onValueChange: (String) -> Unit,
    contentData: ContentData,
    cardState: CardState,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    placeholder: String?,
    shape: Shape,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onClick: () -> Unit,
    decreaseDescription: String?,
    increaseDescription: String?,
    labelDescription: String?,
) {
    // Read here, outside the lambdas, so the Done action can clear focus and close the keyboard.
    val focusManager = LocalFocusManager.current
    drawCard(
        kind = CardKind.Work,
        contentData = contentData,
        cardState = cardState,
        content = {
            drawLabel(
                text = CardKind.Work.name,
                color = LocalAppColors.current.cardContent,
                modifier = Modifier,
                contentDescription = labelDescription,
            )
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                singleLine = true,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                ),
                decorationBox = { innerTextField ->
                    if (value.isEmpty() && placeholder != null) {
                        // The placeholder is drawn without style arguments, so it takes the
                        // default Text styling, not the card colours.
                        Text(text = placeholder)
                    }
                    innerTextField()
                },
            )
        },
        modifier = modifier,
        shape = shape,
        onDecrease = onDecrease,
        onIncrease = onIncrease,
        onClick = onClick,
        decreaseDescription = decreaseDescription,
        increaseDescription = increaseDescription,
        labelDescription = null,
    )
}

/**
 * Same as drawInputField but without the text field. Its heading is the Work constant's name.
 */
@Composable
fun drawWorkCard(
    contentData: ContentData,
    cardState: CardState,
    modifier: Modifier = Modifier,
    shape: Shape,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onClick: () -> Unit,
    decreaseDescription: String?,
    increaseDescription: String?,
    labelDescription: String?,
) {
    drawCard(
        kind = CardKind.Work,
        contentData = contentData,
        cardState = cardState,
        content = {
            drawLabel(
                text = CardKind.Work.name,
                color = LocalAppColors.current.cardContent,
                modifier = Modifier,
                contentDescription = labelDescription,
            )
        },
        modifier = modifier,
        shape = shape,
        onDecrease = onDecrease,
        onIncrease = onIncrease,
        onClick = onClick,
        decreaseDescription = decreaseDescription,
        increaseDescription = increaseDescription,
        labelDescription = labelDescription,
    )
}
