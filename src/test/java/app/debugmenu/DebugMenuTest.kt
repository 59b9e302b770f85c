package app.debugmenu

import android.Manifest
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.started
import app.AppDriver.texts
import androidx.preference.Preference
import app.debug.settings.SettingsFragment2
import app.di.ApplicationComponent
import app.flags.UserTier
import app.flags.UserTierProvider
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity
import com.zenrolio.interval.timer.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug menu. Its one entry is MainActivity's launch extra "displayDebugOnStart" (with the other debug
 * extras such as "enablePRO"), taken only while DebugMenu.isEnabled, the signing-certificate check: an unsigned
 * build (Robolectric's) keeps it closed, so no menu opens and no extra applies. Started directly (as the app itself
 * can), the menu builds its entries and previews, which unlock nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
class DebugMenuTest {

    private fun tier(): UserTier =
        ((AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent).userTierProvider.get().let { (it as UserTierProvider).getTier() }

    @Test
    fun theGateKeepsTheMenuClosedAndItsPreviewsUnlockNothing() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = Intent(AppDriver.app, MainActivity::class.java)
            .putExtra("displayDebugOnStart", true).putExtra("enablePRO", true)
        ActivityScenario.launch<MainActivity>(launch).use {
            settle()
            assertFalse(DebugMenu.isEnabled)
            assertFalse(DebugMenuActivity::class.java.name in started())
            assertEquals(UserTier.FREE, tier())
        }

        ActivityScenario.launch(DebugMenuActivity::class.java).use { menu ->
            settle()
            val shown = texts()
            assertTrue(shown.toString(), "Localization" in shown && "Congratulations dialog" in shown)
            click("Congratulations dialog")
            menu.onActivity { activity ->   // below the fold: the previews' own click
                val previews = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment2>().single()
                previews.findPreference<Preference>("KEY_SUBSCRIPTION_PERSONAL_HOME")!!.performClick()
            }
            assertEquals(setOf(InteractionDialog::class.java.name, SubscriptionActivity::class.java.name), started().toSet())
            assertEquals(UserTier.FREE, tier())
        }
    }
}
