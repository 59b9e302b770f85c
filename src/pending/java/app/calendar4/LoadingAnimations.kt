package app.calendar4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppColors
import app.compat.LocalAppColors
import app.compat.rememberAppColors
import app.settings.UserColors
import app.text3.SpannedTextLoader
import app.ui.util2.Durations
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Transition for the progress indicator.
 *
 * @param visible when true the animated values start at 0, otherwise at 1.
 */
@Composable
fun ProgressTransition(visible: Boolean) {
    // Start values are read only at first composition, so a later change of visible does not reset
    // them. When not visible every value already sits at 1, and the animations below end at once.
    val top    = remember { Animatable(if (visible) 0f else 1f) }
    val middle = remember { Animatable(if (visible) 0f else 1f) }
    val bottom = remember { Animatable(if (visible) 0f else 1f) }
    val sweep  = remember { Animatable(if (visible) 0f else 1f) }

    // Keyed on Unit, so this runs once. Each animateTo suspends until it finishes, so the steps
    // run one after another: middle, bottom, sweep, and the caption's top last.
    LaunchedEffect(Unit) {
        middle.animateTo(1f)
        bottom.animateTo(1f)
        sweep.animateTo(1f)
        top.animateTo(1f)
    }

    // Lambdas, not values, so each fraction is read where it is used rather than during this
    // composition.
    ProgressRow(
        { top.value },
        { middle.value },
        { bottom.value },
        { sweep.value }
    )
}

/**
 * Column with the spinner and caption.
 *
 * @param onTop animated fraction applied to the caption layer.
 * @param onMiddle animated fraction passed to the spinner.
 * @param onBottom animated fraction passed to the spinner.
 * @param onSweep animated fraction passed to the spinner.
 */
@Composable
fun ProgressRow(
    onTop: () -> Float,
    onMiddle: () -> Float,
    onBottom: () -> Float,
    onSweep: () -> Float
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the spinner whatever height the caption leaves.
        Spinner(
            modifier = Modifier.weight(1f).fillMaxSize(),
            onMiddle = onMiddle,
            onBottom = onBottom,
            onSweep = onSweep
        )
        LoadingCaption(
            Modifier.widthIn(max = 500.dp).padding(horizontal = 20.dp).graphicsLayer {
                // Read inside the layer block, so a changing fraction updates only the layer
                // instead of recomposing.
                alpha = onTop()
            }
        )
    }
}

/**
 * Loading icon.
 *
 * @param painter the painter of the icon.
 * @param modifier Modifier for the image.
 */
@Composable
fun ProgressIcon(painter: Painter, modifier: Modifier) {
    Image(painter = painter, contentDescription = null, modifier = modifier)
}

/**
 * Spinner drawn from paths whose progress is given by the fractions.
 *
 * @param modifier Modifier for the spinner.
 */
@Composable
fun Spinner(
    modifier: Modifier,
    onMiddle: () -> Float,
    onBottom: () -> Float,
    onSweep: () -> Float
) {
    val top    = remember { mutableStateOf(Offset.Zero) }
    val middle = remember { mutableStateOf(Offset.Zero) }
    val bottom = remember { mutableStateOf(Offset.Zero) }
    val sweep  = remember { mutableStateOf(Offset.Zero) }

    val arcPath = remember { PathMeasure() }

    // Rebuilt whenever either offset changes. While both are still at Offset.Zero the distance is
    // 0.
    val width = remember(top.value, middle.value) {
        val w = (middle.value.y - top.value.y)
        Durations.createPath(w, w)
    }
    val height = remember(bottom.value, sweep.value) {
        val h = (sweep.value.y - bottom.value.y)
        Durations.createPath(h, h)
    }

    val density = LocalDensity.current

    // Two 15dp strokes from the origin, forming the arrow head.
    val arrow = remember {
        // Converted with the density of the first composition only, because remember has no key.
        val e = with(density) { 15.dp.toPx() }
        Path().apply {
            moveTo(0f, 0f)
            lineTo(e, 0f)
            moveTo(0f, 0f)
            lineTo(0f, e)
        }
    }

    // One Path and one PathMeasure are kept across recompositions and reused on each draw.
    val gridPath = remember { Path() }

    CompositionLocalProvider(
        LocalAppColors provides rememberAppColors(AppColors.Loading, UserColors.Default, false)
    ) {
        ScreenContent(
            modifier,
            width,
            arrow,
            gridPath,
            arcPath,
            onBottom,
            height,
            onSweep,
            top,
            middle,
            bottom,
            sweep,
            onMiddle
        )
    }
}

/**
 * Loading caption.
 *
 * @param modifier Modifier for the column.
 */
@Composable
fun LoadingCaption(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(
                id = 2131951758
            ),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            fontSize = 32.sp
        )

        Text(
            text = SpannedTextLoader.load(2131951810),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the part of [arrow] given by [onPhase], shifted by [path] and [alpha],
 * with the arrow head at its end.
 *
 * @param path offset of the drawing.
 * @param arrow the path to measure.
 * @param head the arrow head path.
 * @param headPath receives the drawn segment of [arrow].
 * @param gridPath color of the strokes.
 * @param alpha extra horizontal shift.
 */
fun drawPathSegment(
    scope: DrawScope,
    path: Offset,
    arrow: Path,
    head: Path,
    headPath: Path,
    gridPath: Color,
    stroke: DrawStyle,
    config: PathMeasure,
    alpha: Float,
    onPhase: () -> Float
) {
    val phase: Float = onPhase()
    // A zero fraction draws nothing, neither segment nor head.
    if (phase == 0f) return
    config.setPath(arrow, false)

    // getSegment appends to its destination, so without the reset earlier segments would pile up
    // frame after frame.
    headPath.reset()

    val length: Float = config.length
    // A path 200px long at phase 0.25 draws its first 50px.
    val segmentLength: Float = length * phase
    config.getSegment(0f, segmentLength, headPath)

    // The head is drawn inside the same shift so it stays on the segment's end.
    scope.withTransform({ translate(path.x + alpha, path.y) }) {
        drawPath(headPath, gridPath, style = stroke)
        if (phase > 0f) {
            drawArrowHead(scope, config, segmentLength, stroke, gridPath, head)
        }
    }
}

/**
 * Draws [head] at the point [phase] along [pathMeasure], rotated to the path's tangent.
 *
 * @param pathMeasure the measured path.
 * @param gridPath color of the arrow head.
 */
fun drawArrowHead(
    scope: DrawScope,
    pathMeasure: PathMeasure,
    phase: Float,
    stroke: DrawStyle,
    gridPath: Color,
    head: Path
) {
    val point1: Offset = pathMeasure.getPosition(phase)

    val point2: Offset = pathMeasure.getTangent(phase)

    // Tangent direction in degrees, so a tangent of (0, 1) gives 90.
    val angle = atan2(point2.y, point2.x) * 180 / PI.toFloat()
    val x = point1.x
    val y = point1.y
    scope.translate(x, y) {
        // Take a head made of one +x and one +y stroke, such as arrow in Spinner. Its 45° bisector
        // ends up at angle + 180, pointing back along the path. The rotation is about the point
        // reached, which translate moved to the origin.
        rotate(angle + 135, Offset.Zero) {
            drawPath(head, gridPath, style = stroke)
        }
    }
}
