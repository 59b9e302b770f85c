package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import app.interval.util.AppUtils;
import app.model.FlowState;
import app.settings.ColorRole;
import app.timer.ColorSettings;
import app.timer.coroutines.TimerUiComponents;
import app.util2.OnboardingContentKt;
import app.util2.OnboardingUiModel;
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood;
import mood.UiState;
import mood.WorkoutScreenKt;
import ui.preset.PresetScreenKt;
import ui.preset.PresetUiState;
import weight.WeightComponents;
import weight.WeightState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of several screens with its state and callbacks depending on {@code kind}.
 */
public final class DispatchingLambda implements Function2 {

    public final Object state;
    public final Object first;
    public final Object second;
    public final kotlin.Function third;
    public final Object fourth;
    public final int kind;

    /**
     * General constructor. The caller must pass, for the given kind, objects of exactly the types
     * that case casts to. Otherwise rendering throws ClassCastException.
     */
    public DispatchingLambda(Object state, kotlin.Function first, kotlin.Function second, kotlin.Function third, kotlin.Function fourth, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind to 8, which reaches the default branch. In this shape state holds the modifier,
     * and third and fourth hold the two colour callbacks.
     */
    public DispatchingLambda(ColorRole first, ColorRole second, Function1 third, Function1 fourth, Modifier state, int changed) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
    }

    /**
     * Fixes kind to 3. Here the strings sit in first and fourth, and the modifier sits in state.
     */
    public DispatchingLambda(String first, WorkoutMood second, Function0 third, Modifier state, String fourth, int changed) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every field is stored untyped, so each case casts it back. Any kind outside 0 to 7,
        // including negatives, falls to the colour-settings section.
        switch (this.kind) {
            case 0 -> {
                // Kind 0 expects state to be a modifier and all four slots to be ComposableLambda content.
                // It is the only case that passes ComposeBridgeKt.updateChangedFlags(28081) instead of ComposeBridgeKt.updateChangedFlags(1).
                Modifier modifier = (Modifier) this.state;
                ComposableLambda firstContent = (ComposableLambda) this.first;
                ComposableLambda secondContent = (ComposableLambda) this.second;
                ComposableLambda thirdContent = (ComposableLambda) this.third;
                ComposableLambda fourthContent = (ComposableLambda) this.fourth;
                Composer composer = (Composer) composerArg;
                AppUtils.FeaturedExerciseLayout(modifier, firstContent, secondContent, thirdContent, fourthContent, composer, ComposeBridgeKt.updateChangedFlags(28081));
            }
            case 1 -> {
                // Kinds 1, 2, 4, 5, 6 and 7 share one layout: state, then four callbacks. They
                // differ only in which callbacks are Function0 and which are Function1, so the
                // order of the arguments must match each screen.
                UiState uiState = (UiState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                WorkoutScreenKt.WorkoutScaffold(uiState, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 2 -> {
                app.session.UiState uiState = (app.session.UiState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                AppUtils.ExerciseDetailScaffold(uiState, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 3 -> {
                // The first two fields are the text and the event. The modifier is kept in state
                // and the second text in fourth.
                String firstText = (String) this.first;
                WorkoutMood event = (WorkoutMood) this.second;
                Function0 action = (Function0) this.third;
                Modifier modifier = (Modifier) this.state;
                String secondText = (String) this.fourth;
                Composer composer = (Composer) composerArg;
                TimerUiComponents.TouchEventItem(firstText, event, action, modifier, secondText, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 4 -> {
                OnboardingUiModel model = (OnboardingUiModel) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function0 fourthAction = (Function0) this.fourth;
                Composer composer = (Composer) composerArg;
                OnboardingContentKt.OnboardingContent(model, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 5 -> {
                FlowState flowState = (FlowState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                TimerUiComponents.FlowContent(flowState, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 6 -> {
                PresetUiState presetState = (PresetUiState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                PresetScreenKt.PresetScreen(presetState, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            case 7 -> {
                WeightState weightState = (WeightState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                WeightComponents.WeightContent(weightState, firstAction, secondAction, thirdAction, fourthAction, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
            default -> {
                ColorRole firstRole = (ColorRole) this.first;
                ColorRole secondRole = (ColorRole) this.second;
                Function1 firstAction = (Function1) this.third;
                Function1 secondAction = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.state;
                Composer composer = (Composer) composerArg;
                ColorSettings.ColorSettingsSection(firstRole, secondRole, firstAction, secondAction, modifier, composer, ComposeBridgeKt.updateChangedFlags(1));
            }
        }

        return Unit.INSTANCE;
    }
}
