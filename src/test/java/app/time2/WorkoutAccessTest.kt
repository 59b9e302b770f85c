/*
 * Checks workout access, the user tier and the settings store on objects built by hand rather than
 * taken from the app. A tier provider reads three flag sources, one of them backed by the purchase
 * store. The access policy combines that tier with the stored settings. Purchases and settings
 * edits made during a test change what the next evaluate or getTier call returns.
 */
package app.time2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.base.AppContext
import app.billing.products.ProductPurchaseStore
import app.billing.products.Products2
import app.billing.products.UserTierProvider
import app.flags.UserTier
import app.prefs2.DefaultFlagsProvider
import app.prefs2.FlagsProvider
import app.preferences.preferenceStore
import app.prefs2.ProductFlags
import app.settings.proto.ProtoSettingsStore
import app.settings.proto.SettingsRepository
import app.whatsnew.ChangelogController
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.settingsProtoDataStore

/** The access gate (free tier: one exercise, three runs of an imported workout), the tier from purchases, the settings store, the
 * legacy-version check that offers the changelog. */
@RunWith(RobolectricTestRunner::class)
class WorkoutAccessTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The repository wraps the context's proto DataStore, so edits persist within the test's
     * process.
     */
    private val settings = SettingsRepository(ProtoSettingsStore(context.settingsProtoDataStore, PolicyStub()))
    private val purchases = ProductPurchaseStore(context)
    /**
     * linkedSetOf keeps the providers in the order they are written here.
     */
    private val tier = UserTierProvider(linkedSetOf(FlagsProvider(), ProductFlags(purchases), DefaultFlagsProvider()))
    private val policy = WorkoutAccessPolicy(tier, settings)

    /**
     * The copy's id of 2 makes the two exercises distinct.
     */
    private val two = listOf(DomainExercise.Stub, DomainExercise.Stub.copy(id = 2))

    /**
     * edit is run under runBlocking, so the new count is stored before the next evaluate call.
     */
    private fun usedFreeRuns(count: Int) = runBlocking {
        settings.edit { it.copy(appState = it.appState.copy(freeSharedWorkoutUsages = count)) }
    }

    @Test
    fun freeTierGetsOneExerciseAndThreeRunsOfAnImportedWorkout() {
        assertEquals(UserTier.FREE, tier.getTier())
        // A single exercise is Unrestricted. Two exercises that are not imported are Blocked.
        // Imported, they get LimitedAttempts with the used count against 3.
        assertEquals(Unrestricted, policy.evaluate(WorkoutAccessInput(listOf(DomainExercise.Stub), imported = false)))
        assertEquals(Blocked, policy.evaluate(WorkoutAccessInput(two, imported = false)))
        assertEquals(LimitedAttempts(0, 3), policy.evaluate(WorkoutAccessInput(two, imported = true)))
        usedFreeRuns(2)
        assertEquals(LimitedAttempts(2, 3), policy.evaluate(WorkoutAccessInput(two, imported = true)))
        // At 3 used of 3, the imported workout is Blocked.
        usedFreeRuns(3)
        assertEquals(Blocked, policy.evaluate(WorkoutAccessInput(two, imported = true)))
    }

    @Test
    fun boughtProUnlocksAndAdRemovalOnlyDropsAds() {
        // Ad removal alone gives NO_ADS, which still blocks two exercises.
        purchases.consume(Products2.removeAdsProduct)
        assertEquals(UserTier.NO_ADS, tier.getTier())
        assertEquals(Blocked, policy.evaluate(WorkoutAccessInput(two, imported = false)))
        purchases.consume(Products2.proYearlyBase)
        assertEquals(UserTier.PRO, tier.getTier())
        assertEquals(Unrestricted, policy.evaluate(WorkoutAccessInput(two, imported = false)))
    }

    @Test
    @Config(application = TimerApplication::class)
    fun anUpgradeFromATwoDigitMinorVersionIsOfferedNoLegacyChangelog() = runBlocking {
        // Stores a previous version whose minor part has two digits; shouldShowChangelog must then
        // answer false.
        AppContext.preferenceStore().putString("application.prev_version", "1.10.0")
        assertFalse(ChangelogController(settings, UserExperienceProvider(context), context as Application).shouldShowChangelog())
    }

    @Test
    fun settingsAreStoredInTheDataStore() = runBlocking {
        settings.edit { it.copy(theme = app.settings.TimerConfig.DARK) }
        // A second repository over the same DataStore reads back the theme written through the
        // first.
        val again = SettingsRepository(ProtoSettingsStore(context.settingsProtoDataStore, PolicyStub()))
        assertEquals(app.settings.TimerConfig.DARK, again.getFirst().theme)
    }
}
