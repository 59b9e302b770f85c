/*
 * Packs one screen's state object and four callbacks into a two-argument composable callback, and
 * on invoke casts them back to the types that the chosen screen function takes. The kind set at
 * construction picks the screen; the incoming change flags are ignored and a constant A_2.w value
 * is passed instead. Because the fields are stored as Object, a mismatch between kind and stored
 * types shows up only as a ClassCastException when invoke runs.
 */
package app.lesson.ui;

import app.interval.util.AppUtils;
import app.model.FlowState;
import app.settings.ColorRole;
import app.timer.ColorSettings;
import app.timer.coroutines.TimerUiComponents;
import app.util2.OnboardingContentKt;
import app.util2.OnboardingUiModel;
import app.workout.featured.TouchEvent;
import mood.UiState;
import mood.WorkoutScreenKt;
import ui.preset.PresetScreenKt;
import ui.preset.PresetUiState;
import weight.WeightComponents;
import weight.WeightState;

import k0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of several screens with its state and callbacks depending on {@code kind}.
 */
public final class DispatchingLambda implements Function2 {

    /**
     * Holds the screen state for kinds 1, 2 and 4 to 7, but the modifier for kind 0, kind 3 and
     * the default branch.
     */
    public final Object state;
    public final Object first;
    public final Object second;
    /**
     * Declared as kc.h_2, so every value stored here must be a kc.h_2 as well as the function type
     * the chosen branch casts it to.
     */
    public final kc.h_2 third;
    public final Object fourth;
    public final int kind;

    /**
     * Generic form: the caller chooses kind and must supply objects that match that branch's
     * casts.
     */
    public DispatchingLambda(Object state, kc.h_2 first, kc.h_2 second, kc.h_2 third, kc.h_2 fourth, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores kind 8, which no case lists, so invoke takes the default branch and draws the color
     * settings section; the modifier goes into state.
     */
    public DispatchingLambda(ColorRole first, ColorRole second, Function1 third, Function1 fourth, w0.t_2 state, int changed) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        // Throws ClassCastException at construction if the Function1 is not also a kc.h_2.
        this.third = (kc.h_2) third;
        this.fourth = fourth;
        this.state = state;
    }

    /**
     * Stores kind 3 for a touch event item; state receives the modifier and fourth receives the
     * second text.
     */
    public DispatchingLambda(String first, TouchEvent second, Function0 third, w0.t_2 state, String fourth, int changed) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        // Same kc.h_2 requirement as the color settings constructor, here for a Function0.
        this.third = (kc.h_2) third;
        this.state = state;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case reorders the fields into the parameter order of its target; for example kind 3
        // passes state as the modifier after the callback, and fourth last.
        switch (this.kind) {
            case 0 -> {
                w0.t_2 modifier = (w0.t_2) this.state;
                s0.c_2 firstContent = (s0.c_2) this.first;
                s0.c_2 secondContent = (s0.c_2) this.second;
                s0.c_2 thirdContent = (s0.c_2) this.third;
                s0.c_2 fourthContent = (s0.c_2) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                // Only this branch passes A_2.w(28081); all others pass A_2.w(1).
                AppUtils.FeaturedExerciseLayout(modifier, firstContent, secondContent, thirdContent, fourthContent, composer, A_2.w(28081));
            }
            case 1 -> {
                UiState uiState = (UiState) this.state;
                // Kinds 1 and 7 expect two Function0 then two Function1 callbacks; kinds 2, 5 and
                // 6 expect three Function0 then one Function1; kind 4 expects Function0,
                // Function0, Function1, Function0.
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                WorkoutScreenKt.WorkoutScaffold(uiState, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            case 2 -> {
                // The fully qualified app.session.UiState is a different type from the
                // mood.UiState that kind 1 casts to.
                app.session.UiState uiState = (app.session.UiState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                AppUtils.ExerciseDetailScaffold(uiState, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            case 3 -> {
                String firstText = (String) this.first;
                TouchEvent event = (TouchEvent) this.second;
                Function0 action = (Function0) this.third;
                // The modifier for this branch was stored in state by the kind 3 constructor.
                w0.t_2 modifier = (w0.t_2) this.state;
                String secondText = (String) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                TimerUiComponents.TouchEventItem(firstText, event, action, modifier, secondText, composer, A_2.w(1));
            }
            case 4 -> {
                OnboardingUiModel model = (OnboardingUiModel) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function0 fourthAction = (Function0) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                OnboardingContentKt.OnboardingContent(model, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            case 5 -> {
                FlowState flowState = (FlowState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                TimerUiComponents.FlowContent(flowState, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            case 6 -> {
                PresetUiState presetState = (PresetUiState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                PresetScreenKt.PresetScreen(presetState, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            case 7 -> {
                WeightState weightState = (WeightState) this.state;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function1 thirdAction = (Function1) this.third;
                Function1 fourthAction = (Function1) this.fourth;
                k0.p_2 composer = (k0.p_2) composerArg;
                WeightComponents.WeightContent(weightState, firstAction, secondAction, thirdAction, fourthAction, composer, A_2.w(1));
            }
            // Reached for kind 8 from the color settings constructor and for any kind outside 0 to
            // 7, such as -1 or 9.
            default -> {
                ColorRole firstRole = (ColorRole) this.first;
                ColorRole secondRole = (ColorRole) this.second;
                Function1 firstAction = (Function1) this.third;
                Function1 secondAction = (Function1) this.fourth;
                w0.t_2 modifier = (w0.t_2) this.state;
                k0.p_2 composer = (k0.p_2) composerArg;
                ColorSettings.ColorSettingsSection(firstRole, secondRole, firstAction, secondAction, modifier, composer, A_2.w(1));
            }
        }

        // Every branch ends here, so the callback always returns Unit.
        return Unit.INSTANCE;
    }
}
