/*
 * Drives NotificationPermissionHandler first with a scripted launcher, then with the real
 * PermissionManager and SettingsPermissionLauncher under Robolectric. events2 holds whether the
 * rationale is visible, and collectWithScope2 suspends the start until the permission question is
 * settled. requestPermission and checkPermission stand for the rationale's two answers.
 * PermissionManager reads a SharedPrefsPermissionCounter and asks through the activity held in an
 * ActivityHolder. The system's answer is fed back by calling onRequestPermissionsResult by hand.
 */
package app.dialog2

import android.Manifest
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.flow3.PermissionManager
import app.flow3.PermissionResultFragment
import app.flow3.PermissionSettingsLauncher
import app.flow3.PermissionStatus
import app.flow3.SettingsPermissionLauncher
import app.flow3.SharedPrefsPermissionCounter
import app.time2.ActivityHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification permission's rationale, as NotificationPermissionHandler rules it: a refused ask shows
 * the rationale and holds the start; "Open settings" opens the settings and hides it; a permanent denial starts at once.
 * The settings fallback (PermissionManager, SettingsPermissionLauncher): a permission refused before and no longer
 * explained by the system is not asked again, and "Open settings" opens the app's notification settings, or the app's
 * details where that screen is missing. A second ask waits for its own answer.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationRationaleRuleTest {

    /**
     * Scripted launcher: requestPermission returns whatever answer holds at call time.
     * openSettings only counts its calls, so the tests can see that the settings were opened
     * without any intent being launched.
     */
    private class Launcher(var answer: PermissionStatus) : PermissionSettingsLauncher {
        var settingsOpened = 0
        override suspend fun requestPermission() = answer
        override fun openSettings() { settingsOpened++ }
    }

    @Test
    fun aRefusalShowsTheRationaleWhoseSettingsAnswerOpensTheSettings() = runBlocking {
        val launcher = Launcher(PermissionStatus.DENIED)
        val handler = NotificationPermissionHandler(launcher)
        var started = false
        // UNDISPATCHED runs collectWithScope2 on the current thread up to its first suspension, so
        // the rationale is already visible when events2 is read next. A default async under
        // runBlocking would not have started yet.
        val start = async(start = CoroutineStart.UNDISPATCHED) { handler.collectWithScope2 { started = true } }
        assertTrue(handler.events2.value)
        handler.requestPermission()                 // "Open settings"
        assertEquals(1, launcher.settingsOpened)
        assertFalse(handler.events2.value)
        // Gives the suspended start a chance to resume, showing that the settings answer alone
        // does not release it.
        yield()
        assertFalse(started)
        handler.checkPermission()                   // the rationale's cancel ends the wait without a start
        // await returns only because checkPermission ended the wait, and started stays false
        // because the start block never ran.
        start.await()
        assertFalse(started)
    }

    @Test
    fun aPermanentDenialStartsAtOnceWithoutTheRationale() = runBlocking {
        val handler = NotificationPermissionHandler(Launcher(PermissionStatus.PERMANENTLY_DENIED))
        var started = false
        // No async here: with a permanent denial the block has to run and collectWithScope2 has to
        // return without suspending on a rationale.
        handler.collectWithScope2 { started = true }
        assertTrue(started)
        assertFalse(handler.events2.value)
    }

    @Test
    fun aPermanentDenialIsNotAskedAgainAndOpenSettingsOpensTheNotificationSettings() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // One prior request in the counter, together with Robolectric's default of no rationale,
        // is what makes PermissionManager report PERMANENTLY_DENIED.
        val counter = SharedPrefsPermissionCounter(app).apply { incrementRequests(Manifest.permission.POST_NOTIFICATIONS) }
        val manager = PermissionManager(app, counter, ActivityHolder().apply { this.activity = activity })
        assertEquals(PermissionStatus.PERMANENTLY_DENIED, manager.requestPermission())
        // No PermissionResultFragment was added, so no system request was made for the permanent
        // denial.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PermissionResultFragment })

        NotificationPermissionHandler(SettingsPermissionLauncher(app, manager)).requestPermission()   // "Open settings"
        // nextStartedActivity takes the oldest intent the application recorded, so each read here
        // returns the next launch in order.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The notification-settings launch fails as it would where that screen is missing. Every
        // other launch goes through to the real application, where it is recorded.
        val noNotificationSettings = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) =
                if (intent.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS) throw ActivityNotFoundException() else super.startActivity(intent)
        }
        SettingsPermissionLauncher(noNotificationSettings, manager).openSettings()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details screen is addressed by a package: URI in the intent's data, not by the
        // package extra.
        assertEquals("package:${app.packageName}", details.dataString)
    }

    @Test
    fun aSecondAskIsAnsweredByItsOwnResult() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = ActivityHolder()
        val manager = PermissionManager(app, SharedPrefsPermissionCounter(app), screen)
        // With the rationale flag set, a refusal counts as DENIED rather than PERMANENTLY_DENIED,
        // so both asks reach the system.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        suspend fun ask(answer: Int): PermissionStatus {        // each ask from a screen of its own
            // Each ask gets a fresh activity placed in the shared ActivityHolder, so each request
            // is recorded on its own screen's shadow.
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { screen.activity = it }
            // UNDISPATCHED makes the request synchronously, so lastRequestedPermission already
            // holds it on the next line.
            val status = async(start = CoroutineStart.UNDISPATCHED) { manager.requestPermission() }
            val asked = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
            return status.await()
        }
        assertEquals(PermissionStatus.DENIED, ask(PackageManager.PERMISSION_DENIED))
        assertEquals(PermissionStatus.GRANTED, ask(PackageManager.PERMISSION_GRANTED))
    }
}
