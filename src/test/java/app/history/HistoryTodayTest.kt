/*
 * Launches MainActivity with the default time zone set to Pacific/Kiritimati, opens History and
 * compares the calendar's todayDate with LocalDate.now. It then switches the zone to
 * Pacific/Pago_Pago, sends ACTION_TIMEZONE_CHANGED and settles. todayDate must then equal the new,
 * earlier local date.
 */
package app.history

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.AppDriver
import app.AppDriver.click
import com.zenrolio.interval.timer.TimerApplication
import java.time.LocalDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The History tab's today moves when the date changes under it (here the time zone: the day differs across the date line). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTodayTest {

    @Test
    fun todayFollowsTheDateWhenTheTimeZoneChanges() {
        val zone = TimeZone.getDefault()
        try {
            // These zones lie on opposite sides of the date line, 25 hours apart, so the local
            // date after the switch is always the day before.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
            AppDriver.launchMain().use { scenario ->
                scenario.onActivity { activity ->
                    AppDriver.started()
                    click("History")
                    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
                    val history = all((activity as FragmentActivity).supportFragmentManager).filterIsInstance<HistoryFragment>().single()
                    val calendar = { history.uiModel.uiState.value.calendarUiState }
                    val before = LocalDate.now()
                    assertEquals(before, calendar().todayDate)

                    TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"))
                    // The broadcast is what tells the app that the date moved; changing the
                    // default zone by itself sends nothing.
                    AppDriver.app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
                    AppDriver.settle()
                    val after = LocalDate.now()
                    assertTrue("$after before $before", after < before)
                    assertEquals(after, calendar().todayDate)
                }
            }
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails, keeping later tests on the original zone.
            TimeZone.setDefault(zone)
        }
    }
}
