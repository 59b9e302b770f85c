package app.timer

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.launchStarted
import app.AppDriver.settle
import app.AppDriver.started
import app.AppDriver.texts
import app.bravetia.GoToNextTimerPhaseUseCase
import app.bravetia.ObserveTimerUseCase
import app.di.ApplicationComponent
import app.timer.phase.TimerPhase2
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * While a quick timer runs in the background, the app posts its ongoing notification with a Pause action; the
 * action (a broadcast to NotificationEvents) pauses the stored timer and the notification then offers Resume, which
 * resumes it. The expiry alarm is set while it runs, cleared while paused, and cleared when the run is quit. A run that
 * reaches its end in the background is marked expired by the alarm and leaves a plain "finished" notification without
 * the action; back in the app its finish screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, instrumentedPackages = ["app.time2", "app.flow.transform"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerNotificationTest {

    private val notifications get() = shadowOf(AppDriver.app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(AppDriver.app.getSystemService(AlarmManager::class.java))

    private fun later(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    private fun component() = (AppDriver.app as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent

    private fun state() = runBlocking { (component().observeTimerUseCaseProvider.get() as ObserveTimerUseCase).timers().first()?.state }

    /** The expiry alarms set (the notification's own refresh alarm aside). */
    private fun expiryAlarms() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action }.filter { it == EXPIRED }

    private val EXPIRED = "com.zenrolio.interval.timer.feature.notifications.TIMER_EXPIRED"

    /** The timer notification's only action. */
    private fun action(): Notification.Action {
        val posted = notifications.allNotifications
        assertEquals(posted.toString(), 1, posted.size)
        return posted.single().actions.single()
    }

    @Test
    fun runningTimerInTheBackgroundShowsItsNotificationWhosePauseAndResumeActionsDriveTheRunAndItsExpiryAlarm() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use { main ->
            started()
            click("Start  03:50")
            launchStarted(FullscreenActivity::class.java).use { run ->
                later(4)
                assertEquals(TimerPhase2.RUNNING, state())
                assertTrue(notifications.allNotifications.isEmpty())
                assertEquals(listOf(EXPIRED), expiryAlarms())

                // The user leaves the app: the run goes on in the ongoing notification.
                run.moveToState(Lifecycle.State.CREATED)
                main.moveToState(Lifecycle.State.CREATED)
                settle()
                assertEquals("Pause", action().title.toString())
                assertTrue(notifications.allNotifications.single().flags and Notification.FLAG_ONGOING_EVENT != 0)

                action().actionIntent.send()
                settle()
                assertEquals(TimerPhase2.PAUSED, state())
                assertEquals("Resume", action().title.toString())
                assertEquals(listOf<String>(), expiryAlarms())

                action().actionIntent.send()
                settle()
                assertEquals(TimerPhase2.RUNNING, state())
                assertEquals("Pause", action().title.toString())
                assertEquals(listOf(EXPIRED), expiryAlarms())

                // Back in the app the notification goes; quitting the run clears the expiry alarm.
                main.moveToState(Lifecycle.State.RESUMED)
                run.moveToState(Lifecycle.State.RESUMED)
                settle()
                assertTrue(notifications.allNotifications.isEmpty())
                run.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
                click("Quit")
                assertNull(state())
                assertEquals(listOf<String>(), expiryAlarms())
            }

            // A run that reaches its end in the background: the expiry alarm marks it expired, its notification is the
            // finished one (without the action or the custom view with its countdown), and coming back shows the finish screen.
            click("Start  03:50")
            launchStarted(FullscreenActivity::class.java).use { run ->
                later(4)
                run.moveToState(Lifecycle.State.CREATED)
                main.moveToState(Lifecycle.State.CREATED)
                val next = component().goToNextTimerPhaseUseCaseProvider.get() as GoToNextTimerPhaseUseCase
                val title = { notifications.allNotifications.single().contentView.apply(AppDriver.app, FrameLayout(AppDriver.app)).findViewById<TextView>(R.id.notificationTitle)!!.text.toString() }
                repeat(2) { settle(); if (!title().startsWith("Rest")) runBlocking { next() } }   // on to the first rest: its status text
                settle(); assertEquals("Rest (1/7)", title())
                settle()
                assertTrue(notifications.allNotifications.single().contentView != null)
                later(230)
                alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == EXPIRED })
                settle()
                assertEquals(TimerPhase2.EXPIRED, state())
                val finished = notifications.allNotifications.single()
                assertEquals("Workout finished", finished.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                assertNull(finished.actions)
                assertNull(finished.contentView)
                main.moveToState(Lifecycle.State.RESUMED)
                run.moveToState(Lifecycle.State.RESUMED)
                settle()
                assertTrue(texts().toString(), "How was your workout?" in texts())
            }
        }
    }
}
