/*
 * Builds a feedback survey screen in Jetpack Compose: a top bar with two icon buttons, a header, a
 * scrolling list of selectable answers and a continue button laid over the list's bottom edge.
 * ResponseContent owns two fade-in animations and hands their current values to ResponseScreen as
 * lambdas. ResponseScreen passes them into graphicsLayer blocks, so each animation frame only
 * redraws those layers. Selection state comes from the caller through the SurveyResponse items and
 * the canContinue flag, and taps are only reported upward through callbacks, never applied here.
 */
package app.feedback.response

import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FooterBar(onFirstClick: () -> Unit, onSecondClick: () -> Unit) {
    TopAppBar(
        modifier = Modifier.statusBarsPadding(),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        contentPadding = PaddingValues()
    ) {
        // SpaceBetween pushes the first button to the start edge and the second to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onFirstClick) { }
            IconButton(onClick = onSecondClick) { }
        }
    }
}
@Composable
fun ContinueButton(
    modifier: Modifier, enabled: Boolean, onClick: () -> Unit
) {
    // Animates between fully shown and fully hidden over 300 ms at constant speed, so a disabled
    // button keeps its layout slot but draws nothing.
    val alpha by animateFloatAsState(
        if (enabled) 1f else 0f, tween<Float>(durationMillis = 300, easing = LinearEasing), label = "ContinueButtonVisibility"
    )
    // The layer comes before the caller's modifier, so the caller's background and padding fade
    // together with the button. Reading alpha inside the layer block means each animation frame
    // only redraws the layer rather than recomposing.
    Button(
        onClick = onClick,
        enabled = enabled, modifier = Modifier.graphicsLayer { this.alpha = alpha }.then(modifier)) {
        Text(stringResource(app.R.string.feedback_response_continue))
    }
}
@Composable
fun ResponseHeader(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title string takes the SDK name as its format argument.
        Text(
            text = stringResource(app.R.string.feedback_response_title, stringResource(app.R.string.sdk_name)),
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            color = Color.White,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(app.R.string.feedback_response_question),
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            color = Color.White.copy(alpha = 0.6f),
            textAlign = TextAlign.Start
        )
    }
}
@Composable
fun ResponseItem(
    response: SurveyResponse, checked: Boolean, modifier: Modifier, onClick: (SurveyResponse) -> Unit
) {
    // Remembered so the same shape instance is reused for clip, background and border across
    // recompositions.
    val shape = remember { RoundedCornerShape(8.dp) }
    val backgroundColor by animateColorAsState(
        Color(if (checked) 0xFF223B52 else 0xFF222830), label = "ResponseItemBackgroundColor"
    )
    val rippleColor by animateColorAsState(
        Color(if (checked) 0x1FFFFFFF else 0x1F2B91F0), label = "ResponseItemRippleColor"
    )
    // Ripple reads the animated colour on every draw
    val indication = remember {
        // Created once, but the ColorProducer reads the animated ripple colour state each time it
        // draws, so the indication keeps following checked without being rebuilt. The ripple is
        // bounded to the row only on API 28 and above.
        ripple(color = ColorProducer { rippleColor }, bounded = Build.VERSION.SDK_INT >= 28)
    }
    val borderColor by animateColorAsState(
        Color(if (checked) 0xFF2B91F0 else 0xFF3F444B), label = "ResponseItemBorderColor"
    )
    val borderWidth by animateDpAsState(
         if (checked) 2.dp else 1.dp, label = "ResponseItemBorderWidth"
    )
    val checkboxColors = remember { ResponseCheckboxColors() }
    // Clip comes first so the ripple and the background stay inside the rounded corners. Padding
    // comes last so the whole tile, padding included, is the tap target.
    Row(
        modifier = modifier.clip(shape)
            .clickable(interactionSource = null, indication = indication) { onClick(response) }
            .background(backgroundColor, shape)
            .border(borderWidth, borderColor, shape)
            .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(response.textRes),
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The checkbox is disabled and has no change handler, so it only shows state and every tap
        // goes through the row's clickable.
        Checkbox(checked = response.checked, onCheckedChange = null, enabled = false, colors = checkboxColors)
    }
}
@Composable
fun ResponseList(
    modifier: Modifier, items: List<SurveyResponse>, onItemClick: (SurveyResponse) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 88.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so rows are matched to items by position.
        items(items) {
            ResponseItem(
                response = it,
                checked = it.checked,
                modifier = Modifier, onClick = onItemClick)
        }
    }
}
@Composable
fun ResponseContent(
    isChecked: Boolean,
    responses: List<SurveyResponse>,
    canContinue: Boolean,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onContinueClick: () -> Unit,
    onItemClick: (SurveyResponse) -> Unit
) {
    // Both values start hidden when isChecked is true and already visible otherwise. isChecked is
    // only read on first composition, so later changes don't restart the fade.
    val fromAlpha = remember { Animatable(if (isChecked) 0f else 1f) }
    val toAlpha = remember { Animatable(if (isChecked) 0f else 1f) }
    // Runs once each time this enters composition. The two animateTo calls run one after the other
    // in the same coroutine, so the header fades in fully before the list starts. When both values
    // start at 1, both calls finish at once.
    LaunchedEffect(Unit) {
        fromAlpha.animateTo(1f)
        toAlpha.animateTo(1f)
    }
    ResponseScreen(
        responses = responses,
        canContinue = canContinue,
        headerAlpha = { fromAlpha.value },
        listAlpha = { toAlpha.value },
        onBackClick = onBackClick,
        onSettingsClick = onSettingsClick,
        onContinueClick = onContinueClick,
        onItemClick = onItemClick
    )
}
@Composable
fun ResponseScreen(
    responses: List<SurveyResponse>,
    canContinue: Boolean,
    headerAlpha: () -> Float,
    listAlpha: () -> Float,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onContinueClick: () -> Unit,
    onItemClick: (SurveyResponse) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF14181D)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FooterBar(onFirstClick = onBackClick, onSecondClick = onSettingsClick)
        ResponseHeader(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).graphicsLayer { alpha = headerAlpha() }
        )
        // Takes the height left under the header. The list and the button overlap in this Box,
        // with the button pinned to the bottom.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth().navigationBarsPadding()
        ) {
            ResponseList(
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = listAlpha() },
                items = responses,
                onItemClick = onItemClick
            )
            ContinueButton(
                modifier = Modifier.background(Color(0xFF14181D)).padding(horizontal = 20.dp, vertical = 16.dp)
                    .align(Alignment.BottomCenter),
                enabled = canContinue,
                onClick = onContinueClick
            )
        }
    }
}
