/*
 * Dispatches on an integer kind to one of many small two-argument functions. These include an
 * alignment offset, inset lookups, composable calls, key extractors that turn an (index, item)
 * pair into an id, converters that flatten a state object into a list of its parts, and an
 * equivalence check between timer phases. Each branch casts its arguments to the types it expects,
 * so calling with the wrong kind fails with a cast exception. The kind is set at construction and
 * cannot change, and any kind not matched, including negatives, falls to the last branch.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.calendar.CalendarState
import app.timer.ui3.ExerciseItem
import app.session.WorkoutExerciseItem
import app.gestures.ScrollOrientation
import app.home.HomeScreen
import app.interval.util.AppUtils
import app.interval.util.Item
import app.interval.util.Provider
import rating.ui.ItemProvider
import app.lesson.ui.LessonComponents
import app.list.ListItemState
import app.compose2.OnboardingScreen
import app.phases.ListHolder
import app.phases.PhaseItem
import app.presets.ui.FeaturedItem
import app.presets.ui.PresetItem
import app.scroll.OrientedOffset
import app.state.StateStore
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.ui.content.ContentKt
import app.values.CountedValue
import app.values.ValueHolder
import app.values.WrappedValue

class SaverLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the kind selects the behaviour.
    constructor(ignored: Int, kind: Int) : this(kind)

    // Branches that take a Composer re-run a composable with the forced-recomposition flag (1).
    override fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        0 -> {
            val space = a0 as Int
            val direction = a1 as LayoutDirection
            // Alignment.Start gives 0 in left-to-right layout and the whole space in
            // right-to-left, so space 100 in Rtl yields 100.
            Alignment.Start.align(0, space, direction)
        }
        1 -> {
            // Kinds 1 and 2 read one edge of the insets for the given density.
            val insets = a0 as EdgeInsets
            val density = a1 as Density
            insets.top(density)
        }
        2 -> {
            val insets2 = a0 as EdgeInsets
            val density2 = a1 as Density
            insets2.bottom(density2)
        }
        3 -> {
            val composer = a0 as Composer
            // The second argument is cast to check its type, and then its value is ignored.
            a1 as Int
            HomeScreen(composer, 1)
            Unit
        }
        4 -> {
            val progress = a1 as ItemProvider
            // Splits the provider's source pair into a two-element list in first, second order.
            listOf(progress.source.first, progress.source.second)
        }
        5 -> {
            val month = a1 as CalendarState
            // The seven values are listed in a fixed order, so any code reading this list back
            // must use the same order.
            listOf(
                month.month,
                month.yearMonth.value,
                month.firstDay.value.value,
                month.dayOfWeek.value,
                month.rowPosition.value,
                month.item.source.first,
                month.item.source.second
            )
        }
        6 -> {
            a1 as Int
            // The integer is checked and discarded, and a new Provider(1) is returned on every
            // call.
            Provider(1)
        }
        7 -> {
            val posNth = a1 as Item
            listOf(posNth.source.first, posNth.source.second)
        }
        8 -> {
            (a0 as Int).toInt()
            val exerciseItem = a1 as ExerciseItem
            exerciseItem.id
        }
        9 -> {
            val values = (a1 as StateStore).values()
            // An empty collection becomes null, so nothing is produced for an empty store.
            if (values.isEmpty()) null else values
        }
        10 -> {
            val composer = a0 as Composer
            a1 as Int
            LessonComponents.ProgressHeader(composer, 1)
            Unit
        }
        11 -> {
            val composer = a0 as Composer
            a1 as Int
            LessonComponents.IconLabelRowAlt(composer, 1)
            Unit
        }
        12 -> {
            val composer = a0 as Composer
            a1 as Int
            LessonComponents.IconLabelRow(composer, 1)
            Unit
        }
        13 -> {
            // The offset is clamped to the range from -0.5 to 0.5, so 0.8 is stored as 0.5.
            val holder = a1 as ListItemState
            listOf(
                holder.key(),
                holder.offset.value.coerceIn(-0.5f, 0.5f),
                holder.value()
            )
        }
        14 -> {
            val composer = a0 as Composer
            a1 as Int
            AppUtils.updateHapticFeedback(composer, 1)
            Unit
        }
        15 -> {
            (a0 as Int).toInt()
            val exerciseItem2 = a1 as WorkoutExerciseItem
            exerciseItem2.exerciseId
        }
        16 -> {
            val orientedOffset = a1 as OrientedOffset
            // Stores the value together with a flag that is true only for vertical orientation.
            listOf(
                orientedOffset.value(),
                orientedOffset.orientation.value == ScrollOrientation.Vertical
            )
        }
        17 -> {
            val prev = a0 as TimerPhase
            val next = a1 as TimerPhase
            // Two phases that are each either running or paused always count as equal, so running
            // followed by paused gives true. If either phase is anything else, both must have the
            // same class.
            if (prev !is TimerStateRunning && prev !is TimerStatePaused ||
                next !is TimerStateRunning && next !is TimerStatePaused
            ) {
                prev::class == next::class
            } else {
                true
            }
        }
        18 -> {
            (a0 as Int).toInt()
            val presetItem = a1 as PresetItem
            presetItem.id
        }
        19 -> {
            (a0 as Int).toInt()
            val featuredItem = a1 as FeaturedItem
            featuredItem.id
        }
        20 -> {
            val composer = a0 as Composer
            a1 as Int
            AppUtils.HapticFeedbackEffect(composer, 1)
            Unit
        }
        // Kinds 21 and 24 accept anything and return Unit.
        21 -> Unit
        // Kinds 22 and 23 only require both arguments to be numbers and return Unit.
        22 -> { (a0 as Number).toInt(); (a1 as Number).toInt(); Unit }
        23 -> { (a0 as Number).toInt(); (a1 as Number).toInt(); Unit }
        24 -> Unit
        25 -> {
            val composer = a0 as Composer
            a1 as Int
            ContentKt.bindSomething(composer, 1)
            Unit
        }
        26 -> {
            val phaseItem = a1 as PhaseItem
            // Produces the value followed by the count wrapped in a ListHolder.
            arrayListOf(phaseItem.value, ListHolder(phaseItem.count))
        }
        27 -> {
            val lessonItem = a1 as WrappedValue
            // Unwraps the stored value.
            lessonItem.value
        }
        28 -> {
            val baseItem = a1 as CountedValue
            // Produces the value wrapped in a ValueHolder followed by the raw count.
            arrayListOf(ValueHolder(baseItem.value), baseItem.count)
        }
        else -> {
            // Any kind not listed above, not only 29, renders the logo image.
            val composer = a0 as Composer
            a1 as Int
            OnboardingScreen.LogoImage(composer, 1)
            Unit
        }
    }
}
