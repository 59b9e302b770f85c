package app.actions;

import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import androidx.compose.runtime.Composer;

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


import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Composable lambda capturing one content value. The kind field selects which composable receives
 * it.
 */
public final class DispatchFunction implements Function2 {
    public final int kind;
    public final Modifier content;

    /**
     * The changed argument is not stored, and each case passes its own fixed value instead.
     */
    public DispatchFunction(Modifier content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
         // Kinds 0 to 14 each map to one composable. Any other value renders showIconBanner.
         switch (this.kind) {
             case 0:
                 Composer composer = (Composer) obj;
                 ((Integer) obj2).intValue();
                 SoundEffectsScreenKt.LoadingContent(this.content, composer, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 1:
                 Composer composer2 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 WorkoutsUiKt.SectionTitle(this.content, composer2, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 2:
                 Composer composer3 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 DecorationKt.Decoration(this.content, composer3, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 3:
                 Composer composer4 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 ExerciseTimerCardKt.DividerLine(this.content, composer4, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 4:
                 Composer composer5 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 v0_2.e(this.content, composer5, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 5:
                 Composer composer6 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 GradientBox.drawBackground(this.content, composer6, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 6:
                 Composer composer7 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 LoadingAnimations.Loading(this.content, composer7, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 7:
                 Composer composer8 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 WeekdaySelectorKt.sectionHeader(this.content, composer8, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 8:
                 Composer composer9 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 // Unlike every other case, weekdayHeader receives 7 instead of 1.
                 WeekdaySelectorKt.weekdayHeader(this.content, composer9, ComposeBridgeKt.updateChangedFlags(7));
                 return Unit.INSTANCE;
             case 9:
                 Composer composer10 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 PulseKt.PlaceholderContent(this.content, composer10, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 10:
                 Composer composer11 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 PanelKt.PanelContent(this.content, composer11, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 11:
                 Composer composer12 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 ResponseComposablesKt.ResponseHeader(this.content, composer12, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 12:
                 Composer composer13 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 OnboardingActions.ActionIcon(this.content, composer13, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 13:
                 Composer composer14 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 SettingsActions.SettingsActionIcon(this.content, composer14, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             case 14:
                 Composer composer15 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 PromptScreens.showIconImage(this.content, composer15, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
             default:
                 Composer composer16 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 SettingsScreens.showIconBanner(this.content, composer16, ComposeBridgeKt.updateChangedFlags(1));
                 return Unit.INSTANCE;
         }
    }
}
