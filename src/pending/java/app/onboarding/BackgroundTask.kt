/*
 * Runs one of nineteen small jobs, chosen by stateIndex, against an untyped receiver that each
 * branch casts to the type it needs. invoke builds a fresh instance through create, carrying the
 * receiver and a clamped index, then runs invokeSuspend on it with Unit. Branches refresh
 * view-model state, log survey answers, persist flags or hand back a value taken from the
 * receiver. A receiver of the wrong type for its index fails with a ClassCastException at the
 * cast.
 */
package app.onboarding

import app.audio.DeviceVolumeManager
import app.events.EventParamsLambda
import app.history.HistoryViewModel
import app.historystate.HistoryUiState
import app.notifications.TimerNotificationService
import app.onboarding2.AnalyticsOnboardingLogger
import app.onboarding2.OnboardingViewModel
import app.onboarding2.WorkoutSurveyViewModel
import app.presets.ui.PresetListViewModel
import app.promo.PromoNotificationTimes
import app.promo2.PromoScheduler
import app.speech.SpeechNameResolver
import app.startup.StartupViewModel
import app.tasks.ServiceTask
import app.text.PlainText
import app.text.ResourceText
import app.time.Timestamp
import app.timer.control.TimerController
import app.timer.ui3.WorkoutPreviewState
import app.timer.ui4.TimerViewModel
import app.timer.workout.WorkoutPreviewViewModel
import app.usagesurvey.UsageSurveyPreferencesStore
import app.workout.detail.WorkoutDetailViewModel
import app.workoutinfo.WorkoutInfo
import app.workouts.WorkoutCatalog
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.google.mlkit.nl.languageid.LanguageIdentifier
import survey.SurveyStorage
import java.io.IOException
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class BackgroundTask(
    val receiver: Any?,
    completion: mc.a_2<Any?>?,
    val stateIndex: Int,
) : oc.j_2(2, completion), Function2<Any?, Any?, Any?> {

    // Indices outside 0..17 fall back to the last task kind.
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: mc.a_2<*>): mc.a_2<Unit> =
        BackgroundTask(
            receiver,
            completion as mc.a_2<Any?>,
            if (stateIndex in 0..17) stateIndex else 18,
        ) as mc.a_2<Unit>

    /**
     * Each call works on a new instance, so the completion passed as p2 is the one the job runs
     * with.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as mc.a_2<*>) as BackgroundTask).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        g2.g_2.i0(result)
        return when (stateIndex) {
            0 -> {
                (receiver as SessionHolder).show()
                Unit
            }

            1 -> {
                // Recomputes the workout and its pro label state on every run and pushes both
                // together into the UI holder.
                val viewModel = receiver as WorkoutDetailViewModel

                viewModel.uiStateHolder.update(
                    viewModel.getWorkout2(),
                    viewModel.resolveProLabelState(),
                )
                Unit
            }

            2 -> {
                val viewModel = receiver as WorkoutPreviewViewModel
                val holder = viewModel.previewStateHolder
                val workout = viewModel.workout
                val stateFlow = holder.state
                // Retry loop: if stateFlow.h rejects the pair of the value read and the rebuilt
                // state, the value is read again and everything is rebuilt. Only assetsState is
                // carried over from the current state; title, duration, difficulty, description
                // and exercises are recomputed from the workout on each pass.
                do {
                    val current = stateFlow.value
                    val state = current as WorkoutPreviewState
                    val title = ResourceText(WorkoutInfo.titleRes(workout))
                    val duration = PlainText(holder.durationFormatter.format(WorkoutInfo.durationMillis(workout)))
                    val difficulty = ResourceText(WorkoutInfo.difficultyRes(workout))
                    val description = ResourceText(WorkoutInfo.descriptionRes(workout))
                    val exercises = holder.buildExercises(WorkoutCatalog.definitionOf(workout).exercises, workout)
                } while (
                    !stateFlow.h(
                        current,
                        WorkoutPreviewState(state.assetsState, title, duration, difficulty, description, exercises),
                    )
                )
                Unit
            }

            3 -> {
                val viewModel = receiver as TimerViewModel
                // Phase and progress are both derived from timer.snapshot, and the two results are
                // handed to the holder in one update.
                val timer = viewModel.timer as TimerController
                viewModel.uiStateHolder.update(
                    timer.phaseStateOf(timer.snapshot),
                    timer.progressStateOf(timer.snapshot),
                )
                Unit
            }

            4 -> {
                val cache = receiver as Q3.d_2

                // The lock on cache covers the whole job, and the return inside it exits
                // invokeSuspend with Unit whenever n is false or o is true.
                synchronized(cache) {
                    if (!cache.n || cache.o) return Unit

                    // The two try blocks are separate, so an IOException from z only sets p and
                    // does not stop the k >= 2000 check that follows.
                    try {
                        cache.z()
                    } catch (e: IOException) {
                        cache.p = true
                    }

                    try {
                        if (cache.k >= 2000) {
                            cache.E()
                        }
                    } catch (e: IOException) {
                        cache.q = true
                        cache.l = g2.g_2.h(td.f_2())
                    }
                }
                Unit
            }

            5 -> {
                val viewModel = receiver as PresetListViewModel
                viewModel.presenter.setPresets(viewModel.presets)
                // Featured workouts are always the full list of BraveTia entries, whatever presets
                // were just set.
                viewModel.presenter.setFeaturedWorkouts(BraveTia.entries)
                Unit
            }

            // The branch returns whatever the timed await call returns.
            6 -> (receiver as Rb.h_2).b.await(1L, TimeUnit.SECONDS)

            7 -> (receiver as DeviceVolumeManager).currentVolume()

            8 -> {
                val resolver = receiver as SpeechNameResolver
                (resolver.lazyHelper.value as LanguageIdentifier).identifyLanguage("Hello")
                Unit
            }

            9 -> Ic.m_2(receiver as LocalDate)
            // Same retry loop as branch 2, except the current HistoryUiState is copied with only
            // summary replaced, and buildSummary runs again on each retry.
            10 -> {
                val controller = (receiver as HistoryViewModel).settingsController
                val stateFlow = controller.state
                do {
                    val current = stateFlow.value
                } while (
                    !stateFlow.h(current, (current as HistoryUiState).copy(summary = controller.buildSummary()))
                )
                Unit
            }

            // The Callable's result is returned as-is, and anything it throws propagates out of
            // invokeSuspend.
            11 -> (receiver as Callable<*>).call()
            12 -> {
                // With no active promo period nothing is written or scheduled.
                val range = PromoScheduler.activePeriod() ?: return Unit
                val app = receiver as TimerApplication
                PromoNotificationTimes.prefs.edit().run {
                    // The "" prefix forces string concatenation of the two epoch days instead of
                    // numeric addition, so a period from day 19000 to day 19007 gets the key
                    // "1900019007" rather than 38007.
                    putBoolean("" + range.startDate.toEpochDay() + range.endDate.toEpochDay(), true)
                    apply()
                }
                PromoNotificationTimes.saveLastShownTime(Timestamp(System.currentTimeMillis()).millis)
                PromoNotificationScheduler.schedule(app)
                PromoScheduler.reschedule(app)
                Unit
            }

            13 -> {
                val viewModel = receiver as StartupViewModel
                // The flag is set on the storage object before save, so the save writes
                // usageSurveyShown as true.
                val store = viewModel.usageSurveyPreferences as UsageSurveyPreferencesStore
                val storage = store.storage() as SurveyStorage
                storage.usageSurveyShown = true
                store.save()
                Unit
            }

            14 -> {
                val task = receiver as a0.v_2
                // The combined value is stored on the task and also returned as the branch result.
                val combined = G0.r_2.h(task.b, task.c)
                task.f = combined
                combined
            }

            15 -> Unit
            16 -> {
                val service = receiver as TimerNotificationService
                mc.c_2.X(service.applicationScope, Fc.M_2.a, ServiceTask(service, null, 26), 2)
                Unit
            }

            17 -> {
                val viewModel = receiver as WorkoutSurveyViewModel
                val logger = viewModel.logger as AnalyticsOnboardingLogger
                // One event is logged per selected key, in set order; an empty selection logs
                // nothing.
                val responses = viewModel.selectedKeys.state.value as Set<String>
                for (response in responses) {
                    logger.analytics.logEvent("Onboarding2SurveySend", EventParamsLambda(response, 16))
                }
                Unit
            }

            else -> {
                // Reached for index 18, which create substitutes for any out-of-range index, and
                // for any other index passed straight to the constructor.
                val viewModel = receiver as OnboardingViewModel
                for (key in viewModel.getSelectedKeys2() as Set<String>) {
                    viewModel.analytics.logEvent("OnboardingSurveySend", EventParamsLambda(key, 17))
                }
                Unit
            }
        }
    }
}
