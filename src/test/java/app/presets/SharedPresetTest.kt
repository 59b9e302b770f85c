package app.presets

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.data.room.SyncSource
import app.di.ApplicationComponent
import app.settings.proto.SettingsController
import app.timer.params.CreatePresetUseCase
import app.timer.params.TimerParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.main.MainActivity
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A stored preset of two exercises is shared from the Workouts list (ACTION_SEND in a chooser);
 * the link's data comes back as the deep link dcintervaltimer://share?data=... through MainActivity.handleDeepLink,
 * the add dialog's Add stores it as an imported preset. The link that starts the app once onboarding is done does the
 * same; a broken one adds nothing. The preview shows the free tier's limited runs, system Back returns to the list, a
 * refused notification ask shows the rationale, and Start starts the timer once notifications are allowed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedPresetTest {
    @Test
    fun sharesAPresetImportsItThroughTheDeepLinkAndStartsIt() {
        val component = (AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent
        val dao = component.presetDaoProvider.get() as SyncSource
        val exercises = listOf(
            DomainExercise.Default.copy(orderIndex = 0, name = "Burpees", sets = 3),
            DomainExercise.Default.copy(orderIndex = 1, name = "Lunges", sets = 2, workDuration = 45.seconds),
        )
        runBlocking {
            (component.createPresetUseCaseProvider.get() as CreatePresetUseCase)
                .applyPresetAndGetDuration(TimerParams(DomainPreset.Stub.copy(name = "Tabata", exercises = exercises), appBarHint = false, tabBadgeHint = false))
        }
        lateinit var link: Uri
        AppDriver.launchMain().use { scenario ->
            click("Workouts")
            AppDriver.click("preset_menu_button_1", 0)
            click("Share")
            later()
            val chooser = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            println("Share text: $text")

            link = Uri.parse("dcintervaltimer://share?data=" + text.substringAfter("data="))
            // Not now first: that dialog's choice is done with, so the next dialog's Add stores the preset once.
            scenario.onActivity { it.handleDeepLink(Intent(Intent.ACTION_VIEW, link)) }
            settle()
            AppDriver.launchStarted(InteractionDialog::class.java).use {
                click("Not now")
                later()
            }
            scenario.onActivity { it.handleDeepLink(Intent(Intent.ACTION_VIEW, link)) }
            settle()
            AppDriver.launchStarted(InteractionDialog::class.java).use {
                println("Add dialog: ${texts()}")
                assertTrue(texts().toString(), "Add Tabata to My workouts?" in texts())
                click("Add")
                later()
            }
            repeat(20) { if (runBlocking { dao.observePresets().first() }.size < 2) settle() }
            val imported = runBlocking { dao.observePresets().first() }.single { it.entity.imported }
            assertEquals("Tabata", imported.entity.name)
            assertEquals(listOf("Burpees" to 3, "Lunges" to 2), imported.getSortedExercises().map { it.name to it.sets })
            assertEquals(45_000L, imported.getSortedExercises()[1].workDuration)

        }
        // Onboarding done, the link starts the app: the Workouts tab shows the add dialog and Add stores it again.
        runBlocking { (component.settingsControllerProvider.get() as SettingsController).edit { it.copy(appState = it.appState.copy(shouldShowOnboarding = false)) } }
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link, AppDriver.app, MainActivity::class.java)).use {
            settle()
            AppDriver.launchStarted(InteractionDialog::class.java).use {
                assertTrue(texts().toString(), "Add Tabata to My workouts?" in texts())
                click("Add")
                later()
            }
            repeat(20) { if (runBlocking { dao.observePresets().first() }.size < 3) settle() }
            assertEquals(2, runBlocking { dao.observePresets().first() }.count { it.entity.imported })
        }
        // A later start by a broken link adds nothing. The list shows the three presets; an imported one's preview gives
        // the free tier its runs, system Back returns to the list; a refused notification ask holds the start behind the
        // rationale, and once allowed, Start starts the timer (FullscreenActivity).
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("dcintervaltimer://share?data=broken"), AppDriver.app, MainActivity::class.java)).use { scenario ->
            settle()
            assertTrue(InteractionDialog::class.java.name !in AppDriver.started())
            assertTrue("SharedWorkoutAddError" in FirebaseAnalytics.getInstance(AppDriver.app).loggedEvents)
            click("Workouts")
            repeat(20) { if (texts().count { it == "Tabata" } < 3) settle() }
            assertEquals(texts().toString(), 3, texts().count { it == "Tabata" })
            AppDriver.click("preset_list_item_1", 0)
            val preview = texts()
            println("Preview of the imported preset: $preview")
            assertTrue(preview.toString(), "BURPEES" in preview && "LUNGES" in preview && "3 of 3 free sessions left" in preview)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            assertEquals(texts().toString(), 3, texts().count { it == "Tabata" })
            AppDriver.click("preset_list_item_1", 0)

            shadowOf(AppDriver.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(AppDriver.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
            refuseStart(scenario)
            click("Cancel")
            assertTrue(texts().toString(), "Allow notifications" !in texts())
            refuseStart(scenario)
            click("Open settings")
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(AppDriver.app).nextStartedActivity.action)
            assertTrue(texts().toString(), "Allow notifications" !in texts())
            shadowOf(AppDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            click("Start")
            later()
            assertTrue(FullscreenActivity::class.java.name in AppDriver.started())
        }
    }

    /** Start asks for notifications, the user refuses: the rationale shows and the timer does not start. */
    private fun refuseStart(scenario: ActivityScenario<MainActivity>) {
        click("Start")
        scenario.onActivity { activity ->
            val ask = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        settle()
        assertTrue(texts().toString(), "Allow notifications" in texts() && FullscreenActivity::class.java.name !in AppDriver.started())
    }

    /** Lets the main looper's clock run on (the option sheets answer after their collapse delay). */
    private fun later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }
}
