/*
 * Routes one captured content value to a composable picked by a fixed kind, so one class can stand
 * in for many small composable lambdas. The kind and content are set once in the constructor and
 * then only read. Each call casts its first argument to the composer type, unboxes its second
 * argument and discards it, then calls the chosen composable with the content, the composer and a
 * value built from a fixed literal. The result is then Unit.INSTANCE.
 */
package app.actions;

import animation2.GradientBox;
import app.calendar4.LoadingAnimations;
import app.calendar4.PanelKt;
import app.calendar4.PulseKt;
import app.calendar4.WeekdaySelectorKt;
import app.decor.DecorationKt;
import app.feedback.response.ResponseComposablesKt;
import app.presets.ui.WorkoutsUiKt;
import app.toolbar.ExerciseTimerCardKt;
import app.ui.actions.OnboardingActions;
import app.ui.actions.PromptScreens;
import app.ui.actions.SettingsActions;
import app.ui.actions.SettingsScreens;

import app.timer.coroutines.v0_2;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

/**
 * Composable lambda capturing one content value. The kind field selects which composable receives
 * it.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Final and set once, so an instance always calls the same composable. Negative values match
     * no case and go to the default branch, as values above 14 do.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument in every case. It is not checked for null, so a null
     * reaches the chosen composable as is.
     */
    public final t_2 content;

    /**
     * The changed argument is not stored, and each case passes its own fixed value instead.
     */
    public DispatchFunction(t_2 content, int changed, int kind) {
        // Neither value is checked here, so an out-of-range kind or a null content is accepted and
        // only affects later calls.
        this.kind = kind;
        this.content = content;
    }

    /**
     * The first argument must be a p_2, or null, and the second must be a non-null Integer. A
     * wrong type throws ClassCastException, and a null second argument throws NullPointerException
     * when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
         // Kinds 0 to 14 each map to one composable. Any other value renders showIconBanner.
         switch (this.kind) {
             case 0:
                 // In every case the cast comes before the unboxing, so a wrong first argument
                 // fails before the second one is looked at.
                 p_2 composer = (p_2) obj;
                 ((Integer) obj2).intValue();
                 // The content comes first, then the composer, then the wrapped literal. Every
                 // case keeps this order.
                 SoundEffectsScreenKt.LoadingContent(this.content, composer, A_2.w(1));
                 return Unit.INSTANCE;
             case 1:
                 p_2 composer2 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 WorkoutsUiKt.SectionTitle(this.content, composer2, A_2.w(1));
                 return Unit.INSTANCE;
             case 2:
                 p_2 composer3 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 DecorationKt.Decoration(this.content, composer3, A_2.w(1));
                 return Unit.INSTANCE;
             case 3:
                 p_2 composer4 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 ExerciseTimerCardKt.DividerLine(this.content, composer4, A_2.w(1));
                 return Unit.INSTANCE;
             case 4:
                 p_2 composer5 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 v0_2.e(this.content, composer5, A_2.w(1));
                 return Unit.INSTANCE;
             case 5:
                 p_2 composer6 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 GradientBox.drawBackground(this.content, composer6, A_2.w(1));
                 return Unit.INSTANCE;
             case 6:
                 p_2 composer7 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 LoadingAnimations.Loading(this.content, composer7, A_2.w(1));
                 return Unit.INSTANCE;
             case 7:
                 p_2 composer8 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 // Cases 7 and 8 call two different functions from the same WeekdaySelectorKt
                 // class, and they pass different literals.
                 WeekdaySelectorKt.sectionHeader(this.content, composer8, A_2.w(1));
                 return Unit.INSTANCE;
             case 8:
                 p_2 composer9 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 // Unlike every other case, weekdayHeader receives 7 instead of 1.
                 WeekdaySelectorKt.weekdayHeader(this.content, composer9, A_2.w(7));
                 return Unit.INSTANCE;
             case 9:
                 p_2 composer10 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 PulseKt.PlaceholderContent(this.content, composer10, A_2.w(1));
                 return Unit.INSTANCE;
             case 10:
                 p_2 composer11 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 PanelKt.PanelContent(this.content, composer11, A_2.w(1));
                 return Unit.INSTANCE;
             case 11:
                 p_2 composer12 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 ResponseComposablesKt.ResponseHeader(this.content, composer12, A_2.w(1));
                 return Unit.INSTANCE;
             case 12:
                 p_2 composer13 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 OnboardingActions.ActionIcon(this.content, composer13, A_2.w(1));
                 return Unit.INSTANCE;
             case 13:
                 p_2 composer14 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 SettingsActions.SettingsActionIcon(this.content, composer14, A_2.w(1));
                 return Unit.INSTANCE;
             case 14:
                 p_2 composer15 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 PromptScreens.showIconImage(this.content, composer15, A_2.w(1));
                 return Unit.INSTANCE;
             // Kind 15, like kind -1 or 99, lands here. A new case added above only takes those
             // values away from showIconBanner if its number matches them.
             default:
                 p_2 composer16 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 SettingsScreens.showIconBanner(this.content, composer16, A_2.w(1));
                 // Every branch returns Unit.INSTANCE, so a call that does not throw never gives
                 // null to the caller.
                 return Unit.INSTANCE;
         }
    }
}
