/*
 * Shows a scrollable month calendar in Compose, built on a CalendarState, that marks the selected
 * date, today and the dates listed in the UI state. CalendarView owns the state: one coroutine
 * follows the scroll and tracks which month fills at least half the viewport, and another reacts
 * to requested months. Near targets are animated through scrollToMonthIfNear, and far ones are
 * stored as a pending month that is jumped to after the next composition. monthGrid builds one
 * text Paint and hands it to every dayCell through a TextPainterHolder, and weekdayHeader draws
 * the column labels above the grid.
 */
package app.calendar3

import android.content.res.Resources
import android.util.TypedValue
import app.calendar.CalendarContent
import app.calendar2.CalendarUiState
import app.levels.Size
import app.compat.LocalAppColors
import app.compat.LocalAppHapticFeedback
import app.compat.AppShapes
import app.interval.util.createWeightedTypeface
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.CalendarState
import app.calendar.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

val cellSpacing = 2.25.dp

/**
 * 16dp less one cell spacing gives 13.75dp, so cell edges plus this padding line up with a 16dp
 * inset.
 */
val headerPadding = 16.dp - cellSpacing

val weekdayTextStyle by lazy {
    TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Normal, fontWeight = FontWeight.Bold)
}

@Composable
fun CalendarView(
    uiState: CalendarUiState,
    modifier: Modifier = Modifier,
    onMonthChange: Flow<YearMonth?> = emptyFlow(),
    onDayClick: (LocalDate) -> Unit = {},
    onClose: (YearMonth) -> Unit = {},
) {
    val state = rememberCalendarState(
        startMonth = uiState.startMonth,
        endMonth = uiState.endMonth,
        firstVisibleMonth = uiState.firstVisibleMonth,
        firstDayOfWeek = uiState.firstDayOfWeek,
        outDateStyle = OutDateStyle.EndOfGrid,
    )

    // Tracks the first month that fills at least half of the viewport.
    val visibleMonthState = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    // The snapshotFlow re-runs whenever layoutInfo changes during scrolling, and filterNotNull
    // drops frames where no month reaches the threshold, so the last qualifying month is kept.
    LaunchedEffect(state) {
        snapshotFlow {
            val layoutInfo = state.layoutInfo
            // Example: offset 100, size 400, viewport 0..300 gives min(500, 300) - max(100, 0) =
            // 200 visible pixels, which is 50% and so counts.
            layoutInfo.mapMonths().firstOrNull { item ->
                val visibleSize = minOf(item.offset + item.size, layoutInfo.viewportEndOffset) -
                    maxOf(item.offset, layoutInfo.viewportStartOffset)
                visibleSize * 100f / item.size >= 50f
            }?.month
        }.filterNotNull().collect { month -> visibleMonthState.value = month }
    }
    // This runs on every composition and reports the tracked month, not the first month that is
    // merely partly on screen.
    onClose(visibleMonthState.value.yearMonth)

    // Month that was too far away for an animated scroll and still has to be shown.
    val pendingMonth = remember { mutableStateOf<YearMonth?>(null) }
    // The collector below lives as long as the flow and the state, so it reads the latest selected
    // date through this holder without restarting.
    val currentStartDate by rememberUpdatedState(uiState.selectedDate)
    LaunchedEffect(onMonthChange, state) {
        onMonthChange.collect { month ->
            val target = month ?: YearMonth.from(currentStartDate)
            // Targets within four months are animated inside this collector, and farther ones are
            // left for the non-animated jump set up below.
            if (!scrollToMonthIfNear(state, target)) {
                pendingMonth.value = target
            }
        }
    }

    val scope = rememberCoroutineScope()
    // Keying on the pending value rebuilds the modifier each time a far month is requested or
    // cleared.
    val calendarModifier = remember(pendingMonth.value, state) {
        val month = pendingMonth.value
        // It scrolls without animation, then resets the pending month to null, which rebuilds the
        // modifier without the side effect and stops any further jumps.
        val jumpToPendingMonth = {
            scope.launch {
                pendingMonth.value?.let { state.scrollToMonth(it) }
                pendingMonth.value = null
            }
        }
        modifier.composed {
            if (month != null) {
                // SideEffect waits until composition succeeds, so the scroll is launched only
                // after the calendar using this modifier has been laid out again.
                SideEffect { jumpToPendingMonth() }
            }
            Modifier
        }
    }

    // The same date is passed as both ends of the range, so exactly one day counts as selected.
    monthGrid(
        month = state,
        startDate = uiState.selectedDate,
        endDate = uiState.selectedDate,
        weekLabels = uiState.daysOfWeekTexts,
        days = uiState.workoutDates,
        onDayClick = onDayClick,
        modifier = calendarModifier,
    )
}

/**
 * Renders the calendar with weekday headers and day cells.
 */
@Composable
fun monthGrid(
    month: CalendarState,
    startDate: LocalDate,
    endDate: LocalDate,
    weekLabels: List<String>,
    days: List<LocalDate>,
    onDayClick: (LocalDate) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The size is 15sp converted with the system display metrics, at weight 400; the one Paint is
    // shared by every cell in the grid.
    val paint = remember(density) {
        Paint().asFrameworkPaint().apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                15f,
                Resources.getSystem().displayMetrics,
            )
            typeface = createWeightedTypeface(context, null, Size(400))
        }
    }
    val lineHeight = remember(paint) {
        val fm = paint.fontMetrics
        // The full span from top to bottom of the font is used later as the baseline y, so glyphs
        // sit just inside the cell's top padding.
        fm.bottom - fm.top
    }

    // Vector drawn in the corner of marked day cells.
    val weekdayStyles = ImageVector.vectorResource(id = 2131231118)
    val textPainterHolder = remember(paint, weekdayStyles, lineHeight) {
        TextPainterHolder(paint, weekdayStyles, lineHeight)
    }

    CalendarContent(
        modifier,
        month,
        false,
        false,
        PaddingValues(top = 16.dp),
        null,
        { day ->
            dayCell(
                day = day,
                label = day.date.dayOfMonth.toString(),
                paintholder = textPainterHolder,
                isSelected = day.date in startDate..endDate,
                isToday = day.date == LocalDate.now(),
                isFutureAllowed = day.date in days,
                onClick = onDayClick,
            )
        },
        { weekdayHeader(weekLabels) },
        { _, content -> content() },
    )
}

/**
 * Renders a single day cell within the calendar month grid.
 */
@Composable
fun dayCell(
    day: CalendarDay,
    label: String,
    paintholder: TextPainterHolder,
    isSelected: Boolean,
    isToday: Boolean,
    isFutureAllowed: Boolean,
    onClick: (LocalDate) -> Unit,
) {
    // Every cell has a border; only its width changes, 2dp when selected and a hairline otherwise.
    val borderWidth = if (isSelected) 2.dp else Dp.Hairline
    val isOutDate = day.position != DayPosition.MonthDate

    // Today wins over the out-date check, and only out-dates look at the selection, for example a
    // selected day from the next month gets the secondary color instead of the inactive one.
    val textColor = when {
        isToday -> LocalAppColors.current.surface
        isOutDate -> if (isSelected) LocalAppColors.current.onSurfaceSecondary else LocalAppColors.current.onSurfaceInactive
        else -> LocalAppColors.current.onSurface
    }
    val color by animateColorAsState(textColor, label = "Text color")

    // Today's background wins over selection, and a selected today still gets the 2dp border.
    val backgroundTarget = when {
        isToday -> LocalAppColors.current.calendarTodayBackground
        isSelected -> LocalAppColors.current.surfaceHigh
        else -> LocalAppColors.current.surface
    }
    val backgroundColor by animateColorAsState(backgroundTarget, label = "Background color")

    // Only the selected cell is tagged, and other cells get no semantics node from this.
    val testTag = if (isSelected) "history_current_day" else null

    val hapticFeedback = LocalAppHapticFeedback.current

    Box(
        modifier = Modifier
            .pointerInput(day.date) {
                detectTapGestures(onTap = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onClick(day.date)
                })
            }
            .padding(cellSpacing)
            .aspectRatio(1f)
            .clip(AppShapes.small)
            .drawBehind { drawRect(backgroundColor) }
            .border(borderWidth, LocalAppColors.current.calendarTodayBackground, AppShapes.small)
            .then(testTag?.let { tag -> Modifier.semantics { this.testTag = tag } } ?: Modifier)
    ) {
        // The label is drawn on the native canvas with the shared Paint and not with a Text
        // composable.
        Canvas(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 7.dp, vertical = 4.dp)
        ) {
            drawIntoCanvas { canvas ->
                paintholder.paint.color = color.toArgb()
                canvas.nativeCanvas.drawText(label, 0f, paintholder.lineHeight, paintholder.paint)
            }
        }

        // Marked out-dates draw the icon at 60% alpha to match their dimmer text.
        if (isFutureAllowed) {
            Image(
                painter = rememberVectorPainter(paintholder.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.5.dp)
                    .align(Alignment.BottomEnd),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = if (isOutDate) 0.6f else 1f,
            )
        }
    }
}

@Composable
fun weekdayHeader(labels: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
    ) {
        // Each label gets equal weight, so the columns line up with the seven equal-width day
        // cells below when the list has seven entries.
        for (label in labels) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.onSurfaceInactive,
                fontSize = 12.sp,
                fontWeight = FontWeight.W900,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/**
 * Animates the calendar to [month] when it is at most four months away from the
 * first visible month. Returns false without scrolling when it is further away.
 */
suspend fun scrollToMonthIfNear(state: CalendarState, month: YearMonth): Boolean {
    // The gap is counted from the first visible month in either direction, so a difference of 5
    // months returns false and one of 4 animates.
    if (abs(ChronoUnit.MONTHS.between(state.firstVisibleMonth.yearMonth, month)) > 4L) {
        return false
    }
    state.animateScrollToMonth(month)
    return true
}
