package app.components

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A slider over [valueRange] with [steps] stops between its ends; it follows the finger and reports
 * the value it is let go at to [onValueChangeFinished]. A new [value] from outside moves it.
 */
@Composable
fun ValueSlider(
    value: Float,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: (Float) -> Unit,
    modifier: Modifier?,
    colors: SliderColors?,
    steps: Int,
) {
    var current by remember(value) { mutableFloatStateOf(value) }
    Slider(
        value = current,
        onValueChange = { current = it },
        modifier = modifier ?: Modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps.coerceAtLeast(0),
        onValueChangeFinished = { onValueChangeFinished(current) },
        colors = colors ?: SliderDefaults.colors(),
    )
}
