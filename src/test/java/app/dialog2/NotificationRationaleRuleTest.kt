package app.dialog2

import app.flow3.PermissionSettingsLauncher
import app.flow3.PermissionStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The notification permission's rationale (job 39), as NotificationPermissionHandler rules it: a refused ask shows
 * the rationale and holds the start; "Open settings" opens the settings and hides it; a permanent denial starts at once.
 */
class NotificationRationaleRuleTest {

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
        val start = async(start = CoroutineStart.UNDISPATCHED) { handler.collectWithScope2 { started = true } }
        assertTrue(handler.events2.value)
        handler.requestPermission()                 // "Open settings"
        assertEquals(1, launcher.settingsOpened)
        assertFalse(handler.events2.value)
        yield()
        assertFalse(started)
        handler.checkPermission()                   // the rationale's cancel ends the wait without a start
        start.await()
        assertFalse(started)
    }

    @Test
    fun aPermanentDenialStartsAtOnceWithoutTheRationale() = runBlocking {
        val handler = NotificationPermissionHandler(Launcher(PermissionStatus.PERMANENTLY_DENIED))
        var started = false
        handler.collectWithScope2 { started = true }
        assertTrue(started)
        assertFalse(handler.events2.value)
    }
}
