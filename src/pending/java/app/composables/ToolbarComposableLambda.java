/*
 * Holds captured arguments for four composables in shared slots and forwards them with the
 * composer when invoked. Index 0 draws an action row, 1 the screen content for a UiState, 2 an
 * action dialog, and any other value a placement banner. Each branch recasts first, second, third
 * and callback to the types its target takes, so the slots must be filled to fit the chosen index.
 * All branches set bit 0 of changed before updateChangedFlags and pass defaultFlags unchanged.
 */
package app.composables;

import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.flags.SalesCampaign;
import app.functional.FunctionDelegate;
import app.interval.util.AppUtils;
import app.settings3.WorkoutAccessState;
import app.text.UiText;
import app.timer.coroutines.ActionDialogKt;
import app.timer.coroutines.UiHelpersKt;
import app.ui.util.ComposeUtilsKt;
import app.ui2.UiState;
import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposableLambda implements Function2 {
    public final int switchIndex;

    /**
     * Title string, UiState or SalesCampaign, depending on the branch.
     */
    public final Object first;

    public final Modifier2 modifier;

    /**
     * An action Function0 in branches 0 to 2 and a UiText in the default branch.
     */
    public final Object third;

    /**
     * Label, second action, dialog message or access state, depending on the branch.
     */
    public final Object second;

    /**
     * Typed FunctionDelegate and cast to Function2, Function1 or Function0 according to the
     * branch.
     */
    public final FunctionDelegate callback;

    public final int changed;

    public final int defaultFlags;

    /**
     * Fixes index 1. callback must also be a FunctionDelegate, or the cast below throws at
     * construction.
     */
    public ToolbarComposableLambda(UiState state, Modifier2 modifier, Function0 thirdAction, Function0 secondAction, Function1 callback, int changed, int defaultFlags) {
        this.switchIndex = 1;
        this.first = state;
        this.modifier = modifier;
        this.third = thirdAction;
        this.second = secondAction;
        this.callback = (FunctionDelegate) callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes the slot values and index directly. Indexes 2 and higher can only be reached through
     * this constructor.
     */
    public ToolbarComposableLambda(Object first, Object second, Modifier2 modifier, Object third, FunctionDelegate callback, int changed, int defaultFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes index 0. The label goes into second and the action into third; callback must be a
     * FunctionDelegate.
     */
    public ToolbarComposableLambda(String title, Function0 thirdAction, Modifier2 modifier, String label, Function2 callback, int changed, int defaultFlags) {
        this.switchIndex = 0;
        this.first = title;
        this.third = thirdAction;
        this.modifier = modifier;
        this.second = label;
        this.callback = (FunctionDelegate) callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        ComposeContext composer;
        int flags;

        switch (index) {
            case 0: {
                String title = (String) this.first;
                Function0 thirdAction = (Function0) this.third;
                String label = (String) this.second;
                // Branch 0 reads callback as the Function2 content of ActionRow.
                Function2 content = (Function2) this.callback;
                composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                // A changed value of 0x10 becomes 0x11 here; defaultFlags goes through unmodified.
                flags = ComposeNodeOps.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.ActionRow(title, thirdAction, this.modifier, label, content, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                UiState viewState = (UiState) this.first;
                Function0 thirdAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.second;
                // Branch 1 reads callback as the Function1 item-click handler.
                Function1 onItemClick = (Function1) this.callback;
                composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                flags = ComposeNodeOps.updateChangedFlags(this.changed | 1);
                AppUtils.ScreenContent(viewState, this.modifier, thirdAction, secondAction, onItemClick, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) this.first;
                String message = (String) this.second;
                Function0 onConfirm = (Function0) this.third;
                // Here the callback slot holds a Function0 dismiss handler.
                Function0 onDismissRequest = (Function0) this.callback;
                composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                flags = ComposeNodeOps.updateChangedFlags(this.changed | 1);
                ActionDialogKt.ActionDialog(title, message, this.modifier, onConfirm, onDismissRequest, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached for index 3 and for every value outside 0 to 2.
            default: {
                SalesCampaign salesCampaign = (SalesCampaign) this.first;
                WorkoutAccessState accessState = (WorkoutAccessState) this.second;
                UiText uiText = (UiText) this.third;
                Function1 onDismissRequest = (Function1) this.callback;
                composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                flags = ComposeNodeOps.updateChangedFlags(this.changed | 1);
                UiHelpersKt.PlacementBanner(salesCampaign, accessState, this.modifier, uiText, onDismissRequest, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
