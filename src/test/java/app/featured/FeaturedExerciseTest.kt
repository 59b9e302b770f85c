package app.featured

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.exercise.featured.FeaturedExerciseFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The featured ABS workout's preview, from the Workouts tab; tapping one of its exercises opens the
 * exercise's video screen (FeaturedExerciseFragment over ExerciseDetailViewModel), titled with the exercise's name,
 * with the YouTube player's view (no video plays under Robolectric); back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeaturedExerciseTest {
    @Test
    fun aFeaturedWorkoutsExerciseOpensItsVideoScreenAndBackClosesIt() {
        AppDriver.launchMain().use { scenario ->
            click("Workouts")
            click("ABS")
            settle()
            val preview = texts()
            println("Texts of the ABS preview: $preview")
            // The player's spinner turns for ever: frames run only as the clock is moved on.
            ShadowChoreographer.setPaused(true)
            click("Crunches")
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            val detail = texts()
            println("Texts of the exercise screen: $detail")
            scenario.onActivity { activity ->
                val shown = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                assertTrue(shown.toString(), shown.any { it is FeaturedExerciseFragment })
                fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
                assertTrue(views(activity.window.decorView).any { it is YouTubePlayerView })
            }
            assertTrue(detail.toString(), "Crunches" in detail && "Start" !in detail)
            // Back closes the screen (ExerciseDetailRoute): the preview shows again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            assertTrue(texts().toString(), "Start" in texts())
        }
    }
}
