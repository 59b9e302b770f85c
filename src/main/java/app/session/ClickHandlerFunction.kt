/*
 * Wraps one no-argument action per integer case as a callable function reference, so UI code can
 * hold a single object type for many click and dismiss handlers. Each constructor fixes the
 * receiver and the case number, and invoke casts the stored receiver to the type that case expects
 * before running it. Most cases log an analytics event first and then change view-model state,
 * send a navigation route or launch a coroutine task on the receiver's viewModelScope. A receiver
 * of the wrong type for its case fails with ClassCastException only when invoke runs. Case 13
 * returns the provider's data, and every other case returns Unit.
 */
package app.session

import app.analytics2.logEvent
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.common.AnalyticsHelper
import app.analytics.DispatchFunction1 as EventParams
import app.common.ViewModelTask
import app.confetti.ConfettiParticle
import app.confetti.emitter.Renderer
import nl.dionsegijn.konfetti.models.Shape.DrawableShape
import nl.dionsegijn.konfetti.models.Vector
import app.coroutines.Launcher
import app.exercise3.PresetEditViewModel
import app.history.HistoryViewModel
import app.history.ShowMonthPicker
import app.math.RangeMath
import app.model.ExerciseStatus
import app.model.FeatureState
import app.model.FlowState
import app.model.OnboardingStage
import app.model.StageCompleted
import app.model.SurveyState
import app.onboarding2.AnalyticsOnboardingLogger
import app.onboarding2.CloseAll as ExitOnboarding
import app.onboarding2.OnboardingFlowTask
import app.onboarding2.OnboardingFlowViewModel
import app.onboarding2.OnboardingTask
import app.onboarding2.OnboardingViewModel
import app.onboarding2.WorkoutSurveyViewModel
import app.picker.IntPickerSheet
import app.presetname.SessionController
import app.presets.AddPresetCommand
import app.presets.SwitchLambda as PresetEventParams
import app.presets.PresetListViewModel
import app.presets.SwitchLambda
import app.analytics.DispatchFunction1 as ParamsBuilder
import app.sync.SyncViewModel
import app.textmenu.TextMenuDataProvider
import app.timer.control.QuitWorkoutTask
import app.timer.control.TimerController
import app.timer.control.TypedEventAction
import app.util2.OnboardingScreen
import app.workout.detail.Back as NavigateBackCommand
import app.workout.detail.WorkoutDetailViewModel
import com.zenrolio.interval.timer.feature.notifications.AlarmCanceller
import java.time.Year
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Only caseId selects the branch taken in invoke; the arity, owner, name, signature and flags go
 * to the superclass and are not read here.
 */
class ClickHandlerFunction(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseId: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function0<Any?> {

    /**
     * Fixes case 23, so invoking it logs the pre-permission "not now" click and pushes the Survey
     * screen.
     */
    constructor(receiver: OnboardingViewModel) : this(
        0,
        receiver,
        OnboardingViewModel::class.java,
        "onNotificationsSkipClicked",
        "onNotificationsSkipClicked()V",
        0,
        23,
    )

    /**
     * Chooses the owner, name and signature from caseId: 13 describes TextMenuDataProvider.data,
     * 19 describes AlarmCanceller.clearPendingUpdates, and any other value is described as
     * IntPickerSheet.dismiss, while invoke still runs whatever case was passed.
     */
    constructor(target: Any?, caseId: Int) : this(
        0,
        target,
        when (caseId) {
            13 -> TextMenuDataProvider::class.java
            19 -> AlarmCanceller::class.java
            else -> IntPickerSheet::class.java
        },
        when (caseId) {
            13 -> "data"
            19 -> "clearPendingUpdates"
            else -> "dismiss"
        },
        when (caseId) {
            13 -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
            19 -> "clearPendingUpdates()V"
            else -> "dismiss()V"
        },
        0,
        caseId,
    )

    /**
     * Fixes case 18, so invoking it calls onStart on the given controller.
     */
    constructor(receiver: SessionController) : this(
        0,
        receiver,
        SessionController::class.java,
        "onPresetNameDialogDismissed",
        "onPresetNameDialogDismissed()V",
        0,
        18,
    )

    /**
     * Exactly one branch runs per call, and only case 13 returns early with a value.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val receiver = this.receiver as WorkoutDetailViewModel
                // Logs the back click before sending the back route.
                receiver.analytics.logEvent("WorkoutFullscreenBackClick", ParamsBuilder(12))
                receiver.sendRoute(NavigateBackCommand)
            }

            1 -> {
                val receiver = this.receiver as WorkoutDetailViewModel
                receiver.analytics.logEvent("RemoveFromHistoryDialogCancelClick")
                // Cancel only closes the dialog, and the workout stays in history.
                receiver.uiStateHolder.clearDialog()
            }

            2 -> {
                val receiver = this.receiver as WorkoutDetailViewModel
                receiver.analytics.logEvent("RemoveFromHistoryDialogRemoveClick", SwitchLambda(19))
                // The removal is logged before onDeleteWorkout runs.
                receiver.onDeleteWorkout()
            }

            // Cases 3 and 4 run the same primary action.
            3 -> (this.receiver as SyncViewModel).onPrimaryActionClick()

            4 -> (this.receiver as SyncViewModel).onPrimaryActionClick()

            5 -> (this.receiver as SyncViewModel).onSecondaryActionClick()

            6 -> (this.receiver as SyncViewModel).onTertiaryActionClick()

            7 -> (this.receiver as SyncViewModel).onCloseClick()

            8 -> (this.receiver as IntPickerSheet).dismiss()

            9 -> {
                val receiver = this.receiver as TimerController
                // Logs the cancel click, then the loop below sets quitDialogVisible to false to
                // hide the quit dialog.
                receiver.logger().logEvent("QuitWorkoutDialogCancelClick", TypedEventAction(receiver, 3))
                val dialogVisible = receiver.quitDialogVisible
                // Retries until the compare-and-set succeeds.
                while (true) {
                    val value = dialogVisible.value
                    if (dialogVisible.compareAndSet(value, false)) break
                }
            }

            10 -> {
                val receiver = this.receiver as TimerController
                receiver.logger().logEvent("QuitWorkoutDialogQuitClick", TypedEventAction(receiver, 4))
                // Quitting runs in QuitWorkoutTask on viewModelScope, so the work is cancelled if
                // the view model is cleared.
                Launcher.launch(receiver.viewModelScope, null, QuitWorkoutTask(receiver, null, 0), 3)
            }

            11 -> {
                val receiver = this.receiver as PresetListViewModel
                AnalyticsHelper.logEvent(receiver.analytics, "PresetsPlusClick")
                // Logs the plus click, then sends AddPresetCommand for the screen to handle.
                receiver.sendCommand(AddPresetCommand)
            }

            12 -> {
                val receiver = this.receiver as PresetListViewModel
                receiver.analytics.logEvent("DeleteDialogCancelClick", PresetEventParams(8))
                // Cancelling the delete dialog clears the current selection instead of deleting.
                receiver.uiStateHolder.resetSelection()
            }

            13 -> return (this.receiver as TextMenuDataProvider).data()

            14 -> {
                val receiver = this.receiver as HistoryViewModel
                receiver.logger.logEvent("HistoryTodayIconClick", SwitchLambda(19))
                // The calendar moves to today's month before the task is launched.
                receiver.showMonth(receiver.todayMonth())
                Launcher.launch(receiver.viewModelScope, null, ViewModelTask(receiver, null, 21), 3)
            }

            15 -> {
                val receiver = this.receiver as HistoryViewModel
                receiver.logger.logEvent("HistoryMonthBottomSheetShow", SwitchLambda(19))
                val currentMonth = receiver.currentMonth
                val historyState = receiver.uiState
                // The picker's year bounds come from the calendar's start and end months; a
                // calendar from a month in 2021 to one in 2025 offers years 2021 to 2025.
                val firstYear = Year.of(historyState.value.calendarUiState.startMonth.year)
                val lastYear = Year.of(historyState.value.calendarUiState.endMonth.year)
                receiver.sendCommand(ShowMonthPicker(currentMonth, firstYear, lastYear))
            }

            16 -> {
                val receiver = this.receiver as HistoryViewModel
                receiver.logger.logEvent("RemoveFromHistoryDialogCancelClick")
                // Cancel resets the history UI state without removing anything.
                receiver.uiStateHolder.resetState()
            }

            // Emits one particle with a randomized position, size, shape, color and velocity.
            17 -> {
                val receiver = this.receiver as Renderer
                val velocityRange = receiver.velocityRange
                val config = receiver.config
                val random = receiver.random
                val particles = receiver.particles
                val positionRange = receiver.positionRange
                val positionRandom = positionRange.random
                // With no maxX the x coordinate stays at minX; otherwise a fresh random fraction
                // goes with both bounds to RangeMath.interpolate, and y follows the same rule.
                val x = if (positionRange.maxX == null) {
                    positionRange.minX
                } else {
                    val nextFloat = positionRandom.nextFloat()
                    val maxX = positionRange.maxX!!
                    val minX = positionRange.minX
                    RangeMath.interpolate(maxX, minX, nextFloat, minX)
                }
                val y = if (positionRange.maxY == null) {
                    positionRange.minY
                } else {
                    val nextFloat = positionRandom.nextFloat()
                    val maxY = positionRange.maxY!!
                    val minY = positionRange.minY
                    RangeMath.interpolate(maxY, minY, nextFloat, minY)
                }
                val position = Vector(x, y)
                val sizes = receiver.sizes
                // Size, shape and color are each picked uniformly by index, so each list must be
                // non-empty or nextInt throws.
                val size = sizes[random.nextInt(sizes.size)]
                val shapes = receiver.shapes
                var shape = shapes[random.nextInt(shapes.size)]
                if (shape is DrawableShape) {
                    // A mutated copy gives each particle its own drawable state, so changes to one
                    // particle do not show on others sharing the same drawable; without a constant
                    // state the original drawable is kept.
                    val drawable = shape.drawable.constantState?.newDrawable()?.mutate() ?: shape.drawable
                    shape = shape.copy(drawable = drawable)
                }
                val colors = receiver.colors
                val color = colors[random.nextInt(colors.size)]
                val timeToLive = config.timeToLive
                val fadeOut = config.fadeOut
                val speedRandom = velocityRange.random
                val maxSpeed = velocityRange.maxSpeed
                // Speed is uniform between minSpeed and maxSpeed; with min 2, max 6 and a random
                // 0.5 it is 2 + 0.5 * 4 = 4, and with no maxSpeed it is always minSpeed.
                val speed = if (maxSpeed == null) {
                    velocityRange.minSpeed
                } else {
                    val span = maxSpeed - velocityRange.minSpeed
                    velocityRange.minSpeed + speedRandom.nextFloat() * span
                }
                val maxAngle = velocityRange.maxAngle
                // The angle is drawn the same way and is used in radians, so the velocity below
                // has length equal to speed in that direction.
                val angle = if (maxAngle == null) {
                    velocityRange.minAngle
                } else {
                    val span = maxAngle - velocityRange.minAngle
                    velocityRange.minAngle + speedRandom.nextDouble() * span
                }
                val velocity = Vector(Math.cos(angle).toFloat() * speed, speed * Math.sin(angle).toFloat())
                // A random 0 to 1 maps to -1 to 1, is scaled by 0.2 and shifted by 1, giving 0.8
                // to 1.2; a random 0.75 yields 1.1.
                val spinFactor = (velocityRange.random.nextFloat() * 2.0f - 1.0f) * 0.2f + 1.0f
                particles.add(
                    ConfettiParticle(
                        position,
                        color,
                        size,
                        shape,
                        timeToLive,
                        fadeOut,
                        velocity = velocity,
                        randomizeStartAngle = config.dampingEnabled,
                        rotationEnabled = config.rotationEnabled,
                        wobbleSpeed = -1.0f,
                        startAngleScale = spinFactor,
                        wobbleEnabled = config.accelerationEnabled,
                    )
                )
            }

            // Calls onStart on the controller given to the constructor.
            18 -> (this.receiver as SessionController).onStart()

            // Calls clearPendingUpdates on the alarm canceller.
            19 -> (this.receiver as AlarmCanceller).clearPendingUpdates()

            20 -> {
                val receiver = this.receiver as OnboardingViewModel
                // When pop returns false, onboarding is exited; case 22 does the same.
                if (!receiver.stageState.pop()) {
                    receiver.sendRoute(ExitOnboarding)
                }
            }

            21 -> {
                val receiver = this.receiver as OnboardingViewModel
                val analytics = receiver.analytics
                val stageState = receiver.stageState
                // Dispatches on the screen at the top of the stack, which must be non-empty or
                // last throws.
                when ((stageState.stack.last() as OnboardingScreen).ordinal) {
                    0 -> {
                        AnalyticsHelper.logEvent(analytics, "OnboardingWelcomeScreenGetStartedClick")
                        stageState.push(OnboardingScreen.Features)
                    }

                    1 -> {
                        AnalyticsHelper.logEvent(analytics, "OnboardingFeatureScreenContinueClick")
                        // On Android 13 and later the notification prompt is shown before the
                        // survey; older versions skip straight to the survey.
                        if (Build.VERSION.SDK_INT >= 33) {
                            stageState.push(OnboardingScreen.Notifications)
                        } else {
                            stageState.push(OnboardingScreen.Survey)
                        }
                    }

                    2 -> {
                        // Below Android 13 the Continue click on this screen does nothing.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Launcher.launch(receiver.viewModelScope, null, OnboardingTask(receiver, null, 1), 3)
                        }
                    }

                    3 -> {
                        analytics.logEvent("OnboardingSurveyContinueClick", EventParams(1))
                        // The survey continue click is logged, then the task is launched on
                        // viewModelScope.
                        Launcher.launch(receiver.viewModelScope, null, OnboardingTask(receiver, null, 0), 3)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            22 -> {
                val receiver = this.receiver as OnboardingViewModel
                if (!receiver.stageState.pop()) {
                    receiver.sendRoute(ExitOnboarding)
                }
            }

            23 -> {
                val receiver = this.receiver as OnboardingViewModel
                AnalyticsHelper.logEvent(receiver.analytics, "OnboardingPrePermissionNotNowClick")
                // Skipping the notification prompt goes straight to the survey.
                receiver.stageState.push(OnboardingScreen.Survey)
            }

            // Cases 24 and 25 both continue onboarding.
            24 -> (this.receiver as OnboardingFlowViewModel).continueOnboarding()

            25 -> (this.receiver as OnboardingFlowViewModel).continueOnboarding()

            26 -> {
                val receiver = this.receiver as OnboardingFlowViewModel
                val navigator = receiver.navigator
                val onboardingLogger = receiver.logger as AnalyticsOnboardingLogger
                val flowState = receiver.flowState
                val stage = OnboardingFlowViewModel.stageOf(flowState.value as FlowState)
                // Picks the skip event for the current stage; the first stage logs nothing.
                val eventName = when (stage.ordinal) {
                    0 -> null
                    1 -> "Onboarding2ConstructorSkipClick"
                    2 -> "Onboarding2CalendarSkipClick"
                    3 -> "Onboarding2VoiceSkipClick"
                    4 -> "Onboarding2NotificationSkipClick"
                    5 -> "Onboarding2SurveySkipClick"
                    else -> throw NoWhenBranchMatchedException()
                }
                if (eventName != null) {
                    AnalyticsHelper.logEvent(onboardingLogger.analytics, eventName)
                }
                val state = flowState.value as FlowState
                // When the stage is completed, skip does nothing after logging.
                if (state !is StageCompleted) {
                    if (state is FeatureState) {
                        val notifications = ExerciseStatus.Notifications
                        // Skipping a non-notification feature stage jumps to notifications on
                        // Android 13 and later; skipping the notification stage, or any feature on
                        // older versions, pushes the survey.
                        if (state.feature != notifications && Build.VERSION.SDK_INT >= 33) {
                            (navigator as WorkoutSurveyViewModel).selectStage(notifications)
                        } else {
                            (navigator as WorkoutSurveyViewModel).stageState.push(OnboardingStage.Survey)
                        }
                    } else {
                        if (state !is SurveyState) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Skipping the survey launches the task on viewModelScope.
                        Launcher.launch(receiver.viewModelScope, null, OnboardingFlowTask(receiver, null, 0), 3)
                    }
                }
            }

            27 -> {
                val receiver = this.receiver as OnboardingFlowViewModel
                val navigator = receiver.navigator
                val onboardingLogger = receiver.logger as AnalyticsOnboardingLogger
                val flowState = receiver.flowState
                val stage = OnboardingFlowViewModel.stageOf(flowState.value as FlowState)
                // Every stage has a continue event, so this one is always logged.
                val eventName = when (stage.ordinal) {
                    0 -> "Onboarding2WelcomeStartClick"
                    1 -> "Onboarding2ConstructorContinueClick"
                    2 -> "Onboarding2CalendarContinueClick"
                    3 -> "Onboarding2VoiceContinueClick"
                    4 -> "Onboarding2NotificationEnableClick"
                    5 -> "Onboarding2SurveyContinueClick"
                    else -> throw NoWhenBranchMatchedException()
                }
                AnalyticsHelper.logEvent(onboardingLogger.analytics, eventName)
                val state = flowState.value as FlowState
                // A completed stage continues to the Constructor stage.
                if (state is StageCompleted) {
                    (navigator as WorkoutSurveyViewModel).selectStage(ExerciseStatus.Constructor)
                } else if (state is FeatureState) {
                    when (state.feature.ordinal) {
                        0 -> (navigator as WorkoutSurveyViewModel).selectStage(ExerciseStatus.History)

                        1 -> (navigator as WorkoutSurveyViewModel).selectStage(ExerciseStatus.Voice)

                        2 -> {
                            if (Build.VERSION.SDK_INT >= 33) {
                                (navigator as WorkoutSurveyViewModel).selectStage(ExerciseStatus.Notifications)
                            } else {
                                (navigator as WorkoutSurveyViewModel).stageState.push(OnboardingStage.Survey)
                            }
                        }

                        3 -> {
                            // Below Android 13 continuing from the notification stage does
                            // nothing.
                            if (Build.VERSION.SDK_INT >= 33) {
                                Launcher.launch(receiver.viewModelScope, null, OnboardingFlowTask(receiver, null, 1), 3)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Any state other than completed, feature or survey throws.
                    if (state !is SurveyState) {
                        throw NoWhenBranchMatchedException()
                    }
                    Launcher.launch(receiver.viewModelScope, null, OnboardingFlowTask(receiver, null, 0), 3)
                }
            }

            // Case 28 and any caseId without its own branch call onCancelClick on a preset-edit
            // receiver.
            28 -> (this.receiver as PresetEditViewModel).onCancelClick()

            else -> (this.receiver as PresetEditViewModel).onCancelClick()
        }
        // Every case except 13 reaches this return and yields Unit.
        return Unit
    }
}
