package app.presets

import app.flags.UserTier
import app.flags.UserTierProvider
import app.settings.Settings2
import app.settings.proto.SettingsController
import app.time2.Blocked
import app.time2.LimitedAttempts
import app.time2.Unrestricted
import app.time2.WorkoutAccessInput
import app.time2.WorkoutAccessPolicy
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The access gate of presets (job 16): free users run one exercise, an imported workout 3 times, PRO everything. */
@RunWith(RobolectricTestRunner::class)
class WorkoutAccessPolicyTest {
    private val one = listOf(DomainExercise.Default)
    private val two = listOf(DomainExercise.Default, DomainExercise.Default.copy(orderIndex = 1))

    private fun policy(tier: UserTier, usedRuns: Int): WorkoutAccessPolicy {
        val tiers = object : UserTierProvider {
            override val stateFlow = MutableStateFlow(tier)
            override fun getTier() = tier
            override fun refreshTier() {}
        }
        val settings = object : SettingsController {
            val state = Settings2.DEFAULT.copy(appState = Settings2.DEFAULT.appState.copy(freeSharedWorkoutUsages = usedRuns))
            override val flow = MutableStateFlow(state)
            override suspend fun getFirst() = state
            override suspend fun edit(transform: suspend (Settings2) -> Settings2) {}
        }
        return WorkoutAccessPolicy(tiers, settings)
    }

    @Test
    fun freeTierGetsOneExerciseAndThreeRunsOfAnImportedWorkout() {
        assertEquals(Unrestricted, policy(UserTier.FREE, 0).evaluate(WorkoutAccessInput(one, imported = false)))
        assertEquals(Blocked, policy(UserTier.FREE, 0).evaluate(WorkoutAccessInput(two, imported = false)))
        assertEquals(LimitedAttempts(2, 3), policy(UserTier.FREE, 2).evaluate(WorkoutAccessInput(two, imported = true)))
        assertEquals(Blocked, policy(UserTier.FREE, 3).evaluate(WorkoutAccessInput(two, imported = true)))
        assertEquals(Blocked, policy(UserTier.NO_ADS, 0).evaluate(WorkoutAccessInput(two, imported = false)))
        assertEquals(Unrestricted, policy(UserTier.PRO, 3).evaluate(WorkoutAccessInput(two, imported = true)))
    }
}
