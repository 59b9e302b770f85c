/*
 * Builds an animated calendar illustration: a framed grid of five weeks under weekday labels, with
 * a title and subtitle below it. animatedToggle owns three Animatable values and runs them to 1
 * one after another. toggleContent turns them into motion: the second slides the grid in sideways,
 * the third goes down through dayGrid and weekRows to every dayCell, and the first fades in the
 * header. Only cells whose visible flag is set react to the third value, changing color, shadow
 * and offset. The grid's contents are fixed and kept by remember.
 */
package app.calendar4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.text3.SpannedTextLoader
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Shows the animated day grid above the [sectionHeader].
 *
 * The grid is shifted by [secondaryProgress] (mirrored for RTL layouts), its day cells follow
 * [tertiaryProgress] and the header follows [primaryProgress].
 */
@Composable
fun toggleContent(
    primaryProgress: () -> Float,
    secondaryProgress: () -> Float,
    tertiaryProgress: () -> Float
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            // Holds 1 in LTR and -1 in RTL, so the grid starts off to the right in LTR and to the
            // left in RTL.
            val direction = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1 else 1
            dayGrid(
                progress = tertiaryProgress,
                modifier = Modifier.fillMaxHeight(0.64f).aspectRatio(1.2536f).graphicsLayer {
                    // At progress 0 the grid is shifted one full width plus one pixel, so it lies
                    // just outside its own bounds, and at progress 1 it rests in place. For
                    // example, a 300 px wide grid at progress 0.5 moves 150.5 px. The direction is
                    // negated in RTL.
                    translationX = (1f - secondaryProgress()) * direction * (size.width + 1f)
                })
        }
        sectionHeader(
            Modifier.widthIn(max = 500.dp).padding(horizontal = 20.dp).graphicsLayer {
                // primaryProgress is read inside the layer block, so each frame only redraws this
                // layer instead of recomposing the header; at 0 the header is fully transparent.
                alpha = primaryProgress()
            })
    }
}

/**
 * Drives the three progress values of [toggleContent] once from their initial state to 1.
 *
 * When [checked] is true the animation starts at 0, otherwise it already starts at rest.
 */
@Composable
fun animatedToggle(
    checked: Boolean
) {
    // When checked is false the values start at 1, so every animateTo(1f) below ends at once and
    // the content shows at rest. remember has no key, so a later change of checked does not reset
    // these values.
    val primaryAnim = remember { Animatable(if (checked) 0f else 1f) }
    val secondaryAnim = remember { Animatable(if (checked) 0f else 1f) }
    val tertiaryAnim = remember { Animatable(if (checked) 0f else 1f) }

    // Keyed on Unit, the effect runs once on entering composition. Each animateTo suspends until
    // it finishes, so the grid slides in first, then the cells animate, then the header fades in;
    // reordering these calls changes that sequence.
    LaunchedEffect(Unit) {
        secondaryAnim.animateTo(1f)
        tertiaryAnim.animateTo(1f)
        primaryAnim.animateTo(1f)
    }

    // Lambdas delay the reads: primary and secondary are read only in graphicsLayer blocks, while
    // the tertiary value is read while composing each dayCell, so the cells recompose on every
    // frame of that animation.
    toggleContent(primaryProgress = { primaryAnim.value }, { secondaryAnim.value }, { tertiaryAnim.value })
}

/**
 * Displays the title and the descriptive subtitle in a centered column.
 *
 * @param modifier Modifier used for layout customization.
 */
@Composable
fun sectionHeader(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title in white, at most two lines, inset 12 dp more than the 20 dp padding given by
        // toggleContent.
        Text(
            stringResource(2131952513),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            fontSize = 32.sp,
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        // The subtitle comes from SpannedTextLoader and is drawn in 80% opaque white, a little
        // dimmer than the title.
        Text(
            SpannedTextLoader.loadSpannedText(2131951946),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 12.dp),
        )
    }
}

/**
 * Renders the seven weekday labels with equal spacing between them.
 *
 * Example output (US English): MON TUE WED THU FRI SAT SUN
 */
@Composable
fun weekdayHeader(modifier: Modifier) {
    val order = remember {
        // MONDAY's ordinal is 0, so the offset is 7: takeLast(7) is the whole week and dropLast(7)
        // is empty, leaving Monday through Sunday. Another start day rotates the list; SUNDAY
        // (ordinal 6) gives offset 1 and a Sunday-first week.
        val offset = 7 - DayOfWeek.MONDAY.ordinal
        (DayOfWeek.entries.takeLast(offset) + DayOfWeek.entries.dropLast(offset))
            .map { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase() }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        order.forEachIndexed { index, name ->
            Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                Text(
                    modifier = Modifier.fillMaxHeight(0.54f),
                    text = name,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
            // Spacers go only between labels, six in all, each at 1.9% of the row's width and
            // measured before the weighted boxes. In a 300 px row that is 5.7 px each, 34.2 px in
            // total, leaving about 38 px for each of the seven boxes.
            if (index != order.lastIndex) Spacer(Modifier.fillMaxWidth(0.019f))
        }
    }
}

// Corner shapes in percent of the size: the grid frame and the single day cells.
val smallGap = RoundedCornerShape(7)
val largeGap = RoundedCornerShape(14)

/**
 * Five calendar weeks (the last days of the previous month followed by a 31-day month)
 * below the weekday labels, on a translucent gradient frame.
 */
@Composable
fun dayGrid(modifier: Modifier, progress: () -> Float) {
    // Days 27 to 30 and then days 1 to 31 give 35 entries, which chunked(7) splits into exactly
    // five full weeks; any other count would leave a short last row. Day 23 is
    // LoadingConfig.DEFAULT instead of a numbered entry.
    val dayOfMonthToIdx = remember {
        buildList {
            for (i in 27 until 31) {
                add(LoadingConfig(i.toString(), i == 29, false, false))
            }
            for (i in 1 until 32) {
                add(if (i == 23) LoadingConfig.DEFAULT else LoadingConfig(i.toString(), i in listOf(2, 6, 9, 20, 27), false, animated = true))
            }
        }.chunked(7)
    }
    // Both gradient colors share one RGB and the second has partial alpha, so the gradient fades
    // only in transparency; background then scales the whole brush by 0.34.
    val backgroundAlpha = 0.34f
    val startColor = Color(0xFFF3F9FF)
    val endColor = Color(0xD1F3F9FF)
    val brush = Brush.verticalGradient(
        listOf(startColor, endColor)
    )
    Box(
        modifier = modifier.background(brush, smallGap, backgroundAlpha).border(2.1f.dp, Color(0x1AFFFFFF), smallGap),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(0.925f).fillMaxWidth(0.916f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The labels take about 9.5% of the column's height and the spacer 2.39%. Both are
            // measured before weekRows, whose weight gives it all the height that remains.
            weekdayHeader(Modifier.fillMaxHeight(0.094968f))
            Spacer(modifier = Modifier.fillMaxHeight(0.0239f).fillMaxWidth())
            weekRows(dayOfMonthToIdx, progress, Modifier.weight(1f))
        }
    }
}

/**
 * Stacks one Row per week, each with weight 1, so the five rows share the height equally;
 * SpaceBetween spreads each row's cells across its width.
 */
@Composable
fun weekRows(dayOfMonthToIdx: List<List<LoadingConfig>>, progress: () -> Float, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
        for (i in dayOfMonthToIdx) {
            // A week holding an animated day is drawn above the other weeks.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f).zIndex(if (i.any { it.visible }) 1f else 0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (k in i) {
                    // Each cell is 86.78% of its row's height and made square by aspectRatio(1f),
                    // so row height sets cell width. Its own zIndex lifts a visible cell above its
                    // neighbours in the row.
                    dayCell(
                        Modifier.zIndex(if (k.visible) 1f else 0f).fillMaxHeight(0.867779f).aspectRatio(1f),
                        Color.White.copy(alpha = 0.4f),
                        k,
                        progress = progress
                    )
                }
            }
        }
    }
}

@Composable
fun dayCell(modifier: Modifier, borderChromatura: Color, dayOfMonth: LoadingConfig, progress: () -> Float) {
    val disabledFg = Color.White.copy(alpha = 0.93f)
    // Only a visible cell follows progress: its number goes from dark to white and its fill from
    // near-white to green. Other cells keep a fixed fill, and their number is gray unless animated
    // is set.
    val startFg = when (dayOfMonth.visible) {
        true -> lerp(Color(0xFF34373A), Color.White, progress())
        false -> if (!dayOfMonth.animated) Color(0xFF8B969F) else Color(0xFF34373A)
    }
    val startBg = when (dayOfMonth.visible) {
        true -> lerp(disabledFg, Color(0xFF0ABB3C), progress())
        false -> disabledFg
    }
    // Holds -1 in RTL and 1 otherwise and sets the direction of the cell's slide.
    val ltr = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1 else 1
    // The shadow elevation of a visible cell grows from 4 dp to 12 dp with progress, for example 8
    // dp at 0.5.
    val cellGap = when (dayOfMonth.visible) {
        true -> lerp(4.dp, 12.dp, progress())
        false -> 4.dp
    }
    val layered = if (dayOfMonth.visible) {
        modifier.then(Modifier.graphicsLayer {
            // At progress 1 the cell shifts by a fifth of its width plus its height, so a 50 px
            // square moves 20 px right, or left in RTL.
            translationX = progress().times(ltr).times(0.2f * size.width + 0.2f * size.height)
        })
    } else {
        modifier
    }
    // graphicsLayer comes before shadow, fill and border in the chain, so all three move with the
    // translation; the shadow comes before the background so it is drawn beneath it.
    Box(
        modifier = layered.shadow(cellGap, largeGap).background(startBg, largeGap).border(1.17f.dp, borderChromatura, largeGap),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            dayOfMonth.number,
            modifier = Modifier.align(BiasAlignment(-0.55f, -0.75f)).fillMaxHeight(0.43f),
            color = startFg,
            fontWeight = FontWeight.Bold,
        )
        // The icon is composed only for enabled cells, and its layer alpha is 0 on a visible cell,
        // so the animated green cell shows no icon.
        if (dayOfMonth.enabled) {
            Image(
                painterResource(2131231118),
                null,
                Modifier.align(BiasAlignment(0.6f, 0.6f)).fillMaxSize(0.44f).graphicsLayer {
                    alpha = if (dayOfMonth.visible) 0f else 1f
                })
        }
    }
}
