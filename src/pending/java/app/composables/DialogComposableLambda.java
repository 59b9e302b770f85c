/*
 * Holds captured arguments for four composables in generic Object slots and forwards them when
 * invoked with a composer. Each branch recasts first, second and content to the types its target
 * needs, so the constructor used must fill the slots to fit the branch. The title constructor
 * fixes index 3 and the sheet-state constructor fixes index 2; the third constructor takes the
 * index from the caller. Branches 0, 1 and 3 set the low bit of changed and pass defaultFlags
 * unchanged. Branch 2 swaps those roles.
 */
package app.composables;

import app.actions.SuspendAction;
import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.composition.ContentLambda;
import app.functional.FunctionDelegate;
import app.layout.LayoutComposablesKt;
import app.sheet.ActionSheetKt;
import app.sheet.ActionSheetState;
import app.ui.util2.CommonUtilsKt;

import compose.modifier.AlignmentDefaults;
import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 delete dialog, 1 layout content, 2 action sheet, any other
     * value the title row.
     */
    public final int switchIndex;

    /**
     * Modifier in branches 0 and 1, the raw first actionSheet argument in branch 2, and the action
     * in the default branch.
     */
    public final Object first;

    public final int changed;

    /**
     * Holds the dialog text, alignment, sheet state or title, depending on the branch.
     */
    public final Object second;

    /**
     * ContentLambda, SuspendAction or dismiss callback, depending on the branch; recast in invoke.
     */
    public final FunctionDelegate content;

    /**
     * Second mask, forwarded unchanged everywhere except branch 2, where it is the one that gets
     * updated.
     */
    public final int defaultFlags;

    public DialogComposableLambda(Object first, int changed, ActionSheetState sheetState, ContentLambda content, int defaultFlags) {
        this.switchIndex = 2;
        this.first = first;
        this.changed = changed;
        this.second = sheetState;
        this.content = content;
        this.defaultFlags = defaultFlags;
    }

    public DialogComposableLambda(String title, Function0 action, Function0 onDismissRequest, int changed, int defaultFlags) {
        this.switchIndex = 3;
        this.second = title;
        this.first = action;
        // onDismissRequest must be a FunctionDelegate, or this cast throws ClassCastException
        // while the object is being built.
        this.content = (FunctionDelegate) onDismissRequest;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public DialogComposableLambda(Modifier2 modifier, Object second, SuspendAction content, int changed, int defaultFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = modifier;
        this.second = second;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the composer and checks that the second argument is an Integer before it
        // calls its target.
        switch (this.switchIndex) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.first;
                String text = (String) this.second;
                ContentLambda body = (ContentLambda) this.content;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                DeleteDialogState.DeleteDialog(
                        modifier, text, body, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.first;
                AlignmentDefaults alignment = (AlignmentDefaults) this.second;
                SuspendAction action = (SuspendAction) this.content;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                LayoutComposablesKt.LayoutContent(
                        modifier, alignment, action, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ActionSheetState sheetState = (ActionSheetState) this.second;
                ContentLambda body = (ContentLambda) this.content;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                // Here defaultFlags gets the low bit, for example 4 becomes 5, before
                // updateChangedFlags. changed goes through as actionSheet's second argument with
                // no change.
                int flags = ComposeNodeOps.updateChangedFlags(this.defaultFlags | 1);
                ActionSheetKt.actionSheet(this.first, this.changed, sheetState, body, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for index 3 and for any value outside 0 to 2.
            default: {
                String title = (String) this.second;
                Function0 action = (Function0) this.first;
                Function0 onDismissRequest = (Function0) this.content;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                CommonUtilsKt.TitleWithActions(
                        title, action, onDismissRequest, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
