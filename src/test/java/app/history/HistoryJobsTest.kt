/*
 * Stores a workout through CreateWorkoutUseCase, then drives MainActivity's History tab with
 * AppDriver clicks and Compose semantics actions. Each result is checked against use cases read
 * from the application's component. A single launch runs every step in order, and the steps share
 * state: the stored workout, its id and the Legs preset made along the way. Later steps therefore
 * rely on earlier ones. Private helpers find fragments across nested managers, invoke Compose
 * click actions by test tag, and tap calendar days by coordinates, since the days carry no
 * clickable text.
 */
package app.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.timer.params.ObservePresetsUseCase
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.texts
import app.framesPass
import app.di.ApplicationComponent
import app.di.BaseTimerApplication
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment
import com.zenrolio.interval.timer.feature.workout.note.WorkoutNoteFragment
import java.time.LocalDate
import java.time.YearMonth
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import workout.CreateWorkoutUseCase
import workout.GetWorkoutUseCase
import workout.GetWorkoutsForDateUseCase
import workout.WorkoutParams

/**
 * A workout stored as the finish screen stores it shows on the History tab's calendar (its day marked) and
 * in its day's list with its options; its note and mood are edited from the list; its detail opens and removes it; the
 * detail of another saves it as a preset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryJobsTest {

    /**
     * Read again on each use from the running application, so it is the same component the
     * launched activity uses.
     */
    private val component get() = (AppDriver.app as BaseTimerApplication).componentHolder.generatedComponent() as ApplicationComponent

    /**
     * Blocks for the first emission of the day's workouts flow, giving a snapshot of what is
     * stored at that moment.
     */
    private fun stored(day: LocalDate) = runBlocking { (component.workoutsForDateProvider.get() as GetWorkoutsForDateUseCase).getWorkoutsForDate(day).first() }

    @Test
    fun storedWorkoutIsMarkedListedTakesANoteAndMoodAndIsRemovedFromItsDetail() {
        val today = LocalDate.now()
        val squats = DomainExercise.Default.copy(name = "Squats", sets = 3)
        runBlocking {
            (component.createWorkoutUseCaseProvider.get() as CreateWorkoutUseCase)
                .createWorkout(WorkoutParams(DomainPreset.Stub.id, WorkoutMood.NO_SELECTION, "Felt slow", today.atTime(7, 30), null, listOf(squats)))
        }
        // single also asserts that exactly one workout was stored for today. Its id is used to
        // read the workout back after the edits and after removal.
        val id = stored(today).single().id
        AppDriver.launchMain().use { scenario ->
            scenario.onActivity { activity ->
                AppDriver.started()
                click("History")
                // The History fragment sits inside another fragment, so fragments walks the child
                // managers; single asserts there is exactly one.
                val history = fragments(activity).filterIsInstance<HistoryFragment>().single()
                assertEquals(listOf(today), history.uiModel.uiState.value.calendarUiState.workoutDates)
                assertTrue(texts().toString(), "Workout at 7:30 AM" in texts() && "Felt slow" in texts())

                // The day's options: start, save, share, remove (with its confirmation).
                clickTag(activity, "history_workout_menu_1")
                assertTrue(texts().toString(), texts().containsAll(listOf("Start", "Save workout", "Share", "Remove")))
                chooseInSheet("Remove")
                assertTrue(texts().toString(), "Remove this workout?" in texts())
                click("Cancel")
                // Cancel on the confirmation leaves the store untouched, so one workout remains.
                assertEquals(1, stored(today).size)

                // The month picker (on a month before today's) and Today.
                if (today.monthValue > 1) {
                    // The picker is opened by clicking the header, whose text equals monthText.
                    click(history.uiModel.uiState.value.monthText)
                    // The header's arrows: back shows the year before, forward today's year again.
                    fun arrow(n: Int) {
                        // Collects every clickable node of the topmost window in tree order, and n
                        // picks among them; 0 and 1 are used for the header's two arrows.
                        AppDriver.roots(AppDriver.windows().last()).flatMap { AppDriver.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[n].config[SemanticsActions.OnClick].action!!.invoke()
                        // Forty frames of 16 ms (640 ms) let the page change run to its end before
                        // settling.
                        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
                        AppDriver.settle()
                    }
                    arrow(0)
                    assertTrue(texts().toString(), (today.year - 1).toString() in texts())
                    // The pages of the calendar's first and last years offer their months (a disabled cell keeps its click action, so its Disabled flag tells).
                    fun enabled(month: String) = AppDriver.roots(AppDriver.windows().last()).flatMap { AppDriver.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                        .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == month } == true } }
                        .let { cells -> cells.isNotEmpty() && cells.all { it.config.getOrNull(SemanticsProperties.Disabled) == null } }
                    val first = history.uiModel.uiState.value.calendarUiState.startMonth.year
                    val last = history.uiModel.uiState.value.calendarUiState.endMonth.year
                    // These steps start from the year before today, so today.year - 1 - first back
                    // steps reach the first year. For example, today in 2026 with a first year of
                    // 2024 gives one step, from 2025 to 2024.
                    repeat(today.year - 1 - first) { arrow(0) }
                    assertTrue(texts().toString(), first.toString() in texts() && enabled("January"))
                    // From the first year, last - first forward steps reach the last year.
                    repeat(last - first) { arrow(1) }
                    assertTrue(texts().toString(), last.toString() in texts() && enabled("December"))
                    // last - today.year + 1 back steps land on the year before today; for example,
                    // last 2027 and today 2026 give two steps, to 2025. The single forward step
                    // after that returns to today's year.
                    repeat(last - today.year + 1) { arrow(0) }
                    arrow(1)
                    assertTrue(texts().toString(), today.year.toString() in texts())
                    click("January")
                    click("Select")
                    assertEquals(YearMonth.of(today.year, 1), history.uiModel.uiState.value.calendarUiState.currentMonth)
                    // The first row of a month already holds its 1st, so every day of the second
                    // row is in January.
                    tapSecondWeek(activity, history.uiModel.uiState.value.calendarUiState.daysOfWeekTexts.first())
                    assertEquals(1, history.uiModel.uiState.value.calendarUiState.selectedDate.monthValue)
                    // The Today button is labelled with today's day number; the calendar's days
                    // draw theirs. Clicking it brings back today's month and date.
                    click(today.dayOfMonth.toString())
                    assertEquals(YearMonth.from(today), history.uiModel.uiState.value.calendarUiState.currentMonth)
                    assertEquals(today, history.uiModel.uiState.value.calendarUiState.selectedDate)
                    assertFalse(history.uiModel.uiState.value.todayButtonVisible)
                }

                // Start, share and save as preset from the day's options.
                clickTag(activity, "history_workout_menu_1")
                chooseInSheet("Start")
                // Start from the day's options launches the fullscreen timer as an activity of its
                // own.
                assertTrue(FullscreenActivity::class.java.name in AppDriver.started())
                clickTag(activity, "history_workout_menu_1")
                chooseInSheet("Share")
                // Share hands a chooser to the system; the wrapped EXTRA_INTENT is the
                // ACTION_SEND.
                val chooser = shadowOf(AppDriver.app).nextStartedActivity
                assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.action)
                clickTag(activity, "history_workout_menu_1")
                chooseInSheet("Save workout")
                AppDriver.type("Legs")
                click("OK")
                // Reads the presets once to confirm the typed name was stored as the only preset.
                val presets = runBlocking { (component.presetsFlowProvider.get() as ObservePresetsUseCase).presets().first() }
                assertEquals(listOf("Legs"), presets.map { it.name })
                assertTrue(texts().toString(), "Legs" in texts())

                // The note and mood of the past workout.
                click("Felt slow")
                // Tapping the note opens the note editor inside the fragment tree.
                assertTrue(fragments(activity).any { it is WorkoutNoteFragment })
                click("Alright")
                AppDriver.type("Felt strong")
                click("Save")
                // Reads the workout back by its id to confirm that both the note and the mood were
                // written.
                val edited = runBlocking { (component.getWorkoutUseCaseProvider.get() as GetWorkoutUseCase).getWorkout(id) }!!
                assertEquals("Felt strong", edited.note)
                assertEquals(WorkoutMood.ALRIGHT, edited.mood)
                assertTrue(texts().toString(), "Felt strong" in texts())

                // The detail: its exercises, then remove from its options.
                click("Legs")
                assertTrue(fragments(activity).any { it is WorkoutFragment })
                assertTrue(texts().toString(), "Squats" in texts())
                clickTag(activity, "workout_menu")
                assertTrue(texts().toString(), texts().containsAll(listOf("Start", "Share", "Remove")))
                chooseInSheet("Start")
                assertTrue(FullscreenActivity::class.java.name in AppDriver.started())
                clickTag(activity, "workout_menu")
                chooseInSheet("Share")
                // The detail's Share is checked only by the launched intent's chooser action.
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(AppDriver.app).nextStartedActivity.action)
                clickTag(activity, "workout_menu")
                chooseInSheet("Remove")
                click("Remove")
                // Removal empties the day, deletes the record behind the id, closes the detail,
                // removes the row and clears the calendar's mark.
                assertEquals(emptyList<Any>(), stored(today))
                assertNull(runBlocking { (component.getWorkoutUseCaseProvider.get() as GetWorkoutUseCase).getWorkout(id) })
                assertTrue(fragments(activity).none { it is WorkoutFragment })
                assertTrue(texts().toString(), "Legs" !in texts())
                assertEquals(emptyList<LocalDate>(), history.uiModel.uiState.value.calendarUiState.workoutDates)

                // A workout not saved yet: after the detail's Save new preset its menu offers Share, not a second save.
                runBlocking { (component.createWorkoutUseCaseProvider.get() as CreateWorkoutUseCase).createWorkout(WorkoutParams(DomainPreset.Stub.id, WorkoutMood.NO_SELECTION, null, today.atTime(7, 30), null, listOf(squats))) }
                // The new workout shows only after the stored flow emits and frames run, so up to
                // twenty rounds of settling and frames are allowed before clicking.
                repeat(20) { if ("Workout at 7:30 AM" !in texts()) { AppDriver.settle(); scenario.framesPass() } }
                click("Workout at 7:30 AM")
                clickTag(activity, "workout_menu")
                assertTrue(texts().toString(), "Save new preset" in texts())
                chooseInSheet("Save new preset")
                AppDriver.type("Arms")
                click("OK")
                clickTag(activity, "workout_menu")
                assertTrue(texts().toString(), "Share" in texts() && "Save new preset" !in texts())
            }
        }
    }

    /** Taps a button of an options sheet: the sheet collapses, then hands the choice on after its delay. */
    private fun chooseInSheet(text: String) {
        click(text)
        // One second of main-looper time covers the sheet's collapse delay, so the choice is
        // delivered before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppDriver.settle()
    }

    private fun fragments(activity: Activity): List<Fragment> {
        // Depth-first: each fragment is followed by the fragments of its child manager, so screens
        // nested in tabs are found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    /** Clicks the element with [tag] (the rows' and menus' test tags) in the activity's window. */
    private fun clickTag(activity: Activity, tag: String) {
        // Depth-first search of the unmerged semantics tree: the first node whose TestTag equals
        // tag wins, and a parent is checked before its children.
        fun node(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull { node(it) }
        // firstNotNullOf throws when no shown root holds the tag, so the test fails before any
        // click is made.
        val target = roots(activity.window.decorView).firstNotNullOf { node(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The node's OnClick action is invoked directly instead of sending a touch, so the node's
        // position on screen does not matter.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle()
    }

    /**
     * Descends only into shown ViewGroups, so roots in hidden screens are not searched.
     */
    private fun roots(v: View): List<RootForTest> =
        listOfNotNull(v as? RootForTest) + if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    /** Touches the calendar's shown month on its second week's first day (the days draw their numbers, so no text to click). */
    private fun tapSecondWeek(activity: Activity, weekday: String) {
        val label = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == weekday } == true }
        val root = roots(activity.window.decorView).first { r -> AppDriver.nodes(r.semanticsOwner.unmergedRootSemanticsNode).any(label) }
        val view = root as View
        // Uses the weekday label lying wholly within the view's width, skipping copies laid out
        // beyond its left or right edge.
        val bounds = AppDriver.nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { label(it) && it.boundsInRoot.left >= 0f && it.boundsInRoot.right <= view.width }.boundsInRoot
        // Week rows are as tall as the columns are wide and the first starts 10dp under the labels: 1.7 widths down is in the second.
        val time = SystemClock.uptimeMillis()
        // DOWN and UP at the same point and time act as a tap. x is the label's centre, and y lies
        // 1.7 label widths below its bottom; a 50 px wide label, for example, puts the tap 85 px
        // below it.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, bounds.center.x, bounds.bottom + 1.7f * bounds.width, 0)) }
        AppDriver.settle()
    }
}
