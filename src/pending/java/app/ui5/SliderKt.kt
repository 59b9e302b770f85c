/*
 * Draws a horizontal slider from a caller-supplied thumb and track, and turns taps, drags and
 * accessibility progress actions into values in a float range. SliderImpl keeps the thumb centre
 * as a pixel offset. Drag deltas and pending press offsets move that offset, it is optionally
 * snapped to evenly spaced ticks, and it is mapped back to a value between the range ends. The
 * measure policy writes the measured thumb width and total width into state that the drag handler,
 * the press handler and the SideEffect read, so the pixel maths depends on a measure pass having
 * run. Slider wraps SliderImpl with an Animatable, so the thumb follows live changes while the
 * caller hears the value only when a gesture ends.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp
import app.compat.LocalAppColors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

val ThumbSize = 20.dp

val ThumbSizePacked = DpSize(ThumbSize, ThumbSize)

val TrackHeight = 6.dp

/**
 * Minimum width of the slider; TouchTargetSize below reuses the same amount as the minimum height.
 */
val TouchPadding = 20.0.dp

val TouchTargetSize = TouchPadding

/**
 * Reports each new value through onValueChange, and calls onValueChangeFinished once a tap, a drag
 * end or an accessibility action completes; a value outside valueRange is clamped for display.
 */
@Composable
fun SliderImpl(
	enabled: Boolean,
	interactionSource: MutableInteractionSource,
	onValueChange: (Float) -> Unit,
	onValueChangeFinished: () -> Unit,
	steps: Int,
	value: Float,
	valueRange: ClosedFloatingPointRange<Float>,
	thumb: @Composable (SliderPositions) -> Unit,
	track: @Composable (SliderPositions) -> Unit,
) {
	// Held in updated state because draggableState is remembered per valueRange and would
	// otherwise keep calling the first lambda; values equal to the current one are dropped.
	val onValueChangeState = rememberUpdatedState<(Float) -> Unit> {
		if (it != value) {
			onValueChange(it)
		}
	}

	// Evenly spaced fractions including both ends, or none when there are no steps
	val tickFractions = remember(steps) {
		if (steps == 0) {
			floatArrayOf()
		} else {
			// For steps = 3 this gives 0, 0.25, 0.5, 0.75 and 1.
			FloatArray(steps + 2) { it.toFloat() / (steps + 1) }
		}
	}

	// Starts at ThumbSize's dp number taken as pixels; the measure policy overwrites it with the
	// measured thumb width.
	val thumbWidth = remember { mutableFloatStateOf(ThumbSize.value) }
	// Thumb width plus track width in pixels, zero until the first measure.
	val totalWidth = remember { mutableIntStateOf(0) }

	val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

	// Pixel position of the thumb centre; the lerp here yields zero, so it is the SideEffect below
	// that first lines it up with the thumb.
	val rawOffset = remember {
		val span = valueRange.endInclusive - valueRange.start
		mutableFloatStateOf(
			lerp(0f, 0f, (if (span == 0f) 0f else (value - valueRange.start) / span).coerceIn(0f, 1f))
		)
	}
	// Distance from the thumb centre to the last press point; it is added to the next drag delta
	// and then cleared, so the thumb jumps under the finger.
	val pressOffset = remember { mutableFloatStateOf(0f) }

	val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
	val valueSpan = valueRange.endInclusive - valueRange.start
	// A zero span (start equals end) is treated as fraction 0 to avoid dividing by zero.
	val positionFraction = (if (valueSpan == 0f) 0f else (coerced - valueRange.start) / valueSpan).coerceIn(0f, 1f)

	// One instance is kept and updated in place on each composition, so the thumb and track
	// lambdas always see the same object.
	val sliderPositions = remember { SliderPositions(0f..positionFraction, tickFractions) }
	sliderPositions.activeRange = 0f..positionFraction
	sliderPositions.tickFractions = tickFractions

	val draggableState = remember(valueRange) {
		DraggableSliderState { delta ->
			val maxPx = max(totalWidth.intValue - thumbWidth.floatValue / 2, 0f)
			val minPx = min(thumbWidth.floatValue / 2, maxPx)
			// rawOffset itself is not clamped; clamping happens in the fraction step below.
			rawOffset.floatValue = rawOffset.floatValue + delta + pressOffset.floatValue
			pressOffset.floatValue = 0f
			// Snap the dragged position to the nearest tick, if there are any
			val offsetInTrack = tickFractions
				.minByOrNull { abs(lerp(minPx, maxPx, it) - rawOffset.floatValue) }
				?.let { lerp(minPx, maxPx, it) }
				?: rawOffset.floatValue
			val pxSpan = maxPx - minPx
			val fraction = (if (pxSpan == 0f) 0f else (offsetInTrack - minPx) / pxSpan).coerceIn(0f, 1f)
			// With minPx 10 and maxPx 210, an offset of 110 gives fraction 0.5, which is 5 in a
			// 0..10 range. With steps = 3 the ticks sit at 10, 60, 110, 160 and 210, so an offset
			// of 140 snaps to 160.
			onValueChangeState.value.invoke(lerp(valueRange.start, valueRange.endInclusive, fraction))
		}
	}

	// Skipped while a drag is still running, so a tap's completion does not end an ongoing drag.
	val gestureEndAction = rememberUpdatedState {
		if (!draggableState.isDragging) {
			onValueChangeFinished()
		}
	}

	// Keeps the drag start in line with the thumb whenever no drag is running
	SideEffect {
		if (!draggableState.isDragging) {
			val maxPx = max(totalWidth.intValue - thumbWidth.floatValue / 2, 0f)
			// Runs after every applied composition; during a drag rawOffset is left alone, so the
			// position the handler has accumulated is not reset.
			rawOffset.floatValue = lerp(min(thumbWidth.floatValue / 2, maxPx), maxPx, positionFraction)
		}
	}

	val trackWidth = totalWidth.intValue
	// Keyed on trackWidth because pressX mirrors against it in right-to-left layouts; the handler
	// restarts when the measured width changes.
	val press = Modifier.pointerInput(enabled, trackWidth) {
		if (enabled) {
			coroutineScope {
				detectTapGestures(
					onPress = { position ->
						val pressX = if (isRtl) trackWidth - position.x else position.x
						pressOffset.floatValue = pressX - rawOffset.floatValue
						val pressInteraction = PressInteraction.Press(position)
						interactionSource.emit(pressInteraction)
						if (tryAwaitRelease()) {
							interactionSource.emit(PressInteraction.Release(pressInteraction))
						} else {
							// A cancelled press must not carry its offset into a later drag.
							pressOffset.floatValue = 0f
							interactionSource.emit(PressInteraction.Cancel(pressInteraction))
						}
					},
					onTap = {
						launch {
							// A zero drag applies the pending press offset
							draggableState.drag(MutatePriority.UserInput) { dragBy(0f) }
							// Called after the drag block has returned, so isDragging is false and
							// onValueChangeFinished fires.
							gestureEndAction.value.invoke()
						}
					},
				)
			}
		}
	}

	// startDragImmediately follows isDragging, so a pointer that goes down during an ongoing drag
	// takes over without waiting for touch slop; reverseDirection flips deltas in right-to-left
	// layouts to match the mirrored pressX.
	val drag = Modifier.draggable(
		state = draggableState,
		orientation = Orientation.Horizontal,
		enabled = enabled,
		interactionSource = interactionSource,
		startDragImmediately = draggableState.isDragging,
		onDragStopped = { gestureEndAction.value.invoke() },
		reverseDirection = isRtl,
	)

	val modifier = Modifier
		.minimumInteractiveComponentSize()
		.requiredSizeIn(minWidth = TouchPadding, minHeight = TouchTargetSize)
		.semantics {
			if (!enabled) disabled()
			setProgress { targetValue ->
				val newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
				val resolvedValue = if (steps > 0) {
					val tickCount = steps + 1
					val span = valueRange.endInclusive - valueRange.start
					val snappedFraction = if (span == 0f) {
						0f
					} else {
						((newValue - valueRange.start) / span * tickCount).roundToInt().toFloat() / tickCount
					}
					lerp(valueRange.start, valueRange.endInclusive, snappedFraction)
				} else {
					newValue
				}
				// Returning false reports that nothing changed; otherwise the change is committed
				// at once through both callbacks.
				if (resolvedValue == coerced) {
					false
				} else {
					onValueChange(resolvedValue)
					onValueChangeFinished()
					true
				}
			}
		}
		.progressSemantics(value, valueRange, steps)
		.focusable(enabled, interactionSource)
		.then(press)
		.then(drag)

	// Recreated when positionFraction changes, so the thumb is placed at the new value.
	val measurePolicy = remember(positionFraction) {
		MeasurePolicy { measurables, constraints ->
			val thumbPlaceable = measurables.first { it.layoutId == SliderComponents.THUMB }.measure(constraints)
			val trackPlaceable = measurables.first { it.layoutId == SliderComponents.TRACK }
				.measure(constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0))
			val sliderWidth = thumbPlaceable.width + trackPlaceable.width
			val sliderHeight = max(trackPlaceable.height, thumbPlaceable.height)
			// Written during measure and read by the drag, press and SideEffect code.
			thumbWidth.floatValue = thumbPlaceable.width.toFloat()
			totalWidth.intValue = sliderWidth
			layout(sliderWidth, sliderHeight) {
				// The track starts half a thumb in, and the thumb's left edge moves across the
				// track width, so its centre lands at thumbWidth / 2 + trackWidth × fraction,
				// which matches minPx..maxPx.
				trackPlaceable.placeRelative(thumbPlaceable.width / 2, (sliderHeight - trackPlaceable.height) / 2)
				thumbPlaceable.placeRelative(
					(trackPlaceable.width * positionFraction).roundToInt(),
					(sliderHeight - thumbPlaceable.height) / 2,
				)
			}
		}
	}

	Layout(
		content = {
			Box(modifier = Modifier.layoutId(SliderComponents.THUMB)) { thumb(sliderPositions) }
			Box(modifier = Modifier.layoutId(SliderComponents.TRACK)) { track(sliderPositions) }
		},
		modifier = modifier,
		measurePolicy = measurePolicy,
	)
}

/**
 * Keeps the in-gesture value locally and calls onValueChange only from onValueChangeFinished.
 */
@Composable
fun Slider(
	value: Float,
	enabled: Boolean,
	valueRange: ClosedFloatingPointRange<Float>,
	onValueChange: (Float) -> Unit,
	colors: SliderColors = SliderColors(
		LocalAppColors.current.accent,
		LocalAppColors.current.accent,
		LocalAppColors.current.inactive,
		LocalAppColors.current.disabled,
		LocalAppColors.current.disabled,
		LocalAppColors.current.inactive,
	),
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	steps: Int,
) {
	// Reset to the caller's value whenever that value changes; it holds the latest in-gesture
	// value until the gesture ends.
	val currentValue = remember(value) { mutableFloatStateOf(value) }
	// A new Animatable is created when valueRange changes; during gestures snapTo moves it without
	// animation, and changes from outside animate it.
	val animatedValue = remember(valueRange) { Animatable(value) }
	val scope = rememberCoroutineScope()

	// Restarts on each new caller value or range, which cancels any running animation.
	LaunchedEffect(valueRange, value) {
		animatedValue.animateTo(value)
	}

	// Changes are only reported to the caller once the gesture has finished
	SliderImpl(
		enabled = enabled,
		interactionSource = interactionSource,
		onValueChange = { newValue ->
			currentValue.floatValue = newValue
			scope.launch { animatedValue.snapTo(newValue) }
		},
		onValueChangeFinished = { onValueChange(currentValue.floatValue) },
		steps = steps,
		value = animatedValue.value,
		valueRange = valueRange,
		thumb = { Thumb(interactionSource = interactionSource, colors = colors, enabled = enabled) },
		track = { positions -> Track(sliderPositions = positions, colors = colors, enabled = enabled) },
	)
}
