/*
 * Function object holding two lambdas, block and fallback, plus a stored changed value. When
 * invoked with a Composer and a boxed Int, it calls one composable chosen by kind: 0 gives
 * showActionButtons, 1 gives ActionRow, 2 gives FooterBar, and anything else gives
 * showTwoButtonPrompt. The incoming Int is only unboxed. Every path returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.exercise4.ScreenContentKtKt;
import app.feedback.response.ResponseComposablesKt;
import app.ui.actions.PromptScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedActionInvoker implements Function2 {
    public final int kind;
    public final Function0 block;
    public final Function0 fallback;
    public final int changed;

    /**
     * Ignores its first argument and fixes kind to 3, so invoke always takes the default branch,
     * showTwoButtonPrompt.
     */
    public IndexedActionInvoker(int unusedIndex, int changed, Function0 block, Function0 fallback) {
        this.kind = 3;
        this.block = block;
        this.fallback = fallback;
        this.changed = changed;
    }

    /**
     * Kind comes from the caller here; the trailing byte is never read.
     */
    public IndexedActionInvoker(Function0 block, Function0 fallback, int changed, int kind, byte unused) {
        this.kind = kind;
        this.block = block;
        this.fallback = fallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int a;
        int kind = this.kind;
        if (kind == 0) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // Kinds 0 to 2 set the low bit of changed before calling updateChangedFlags. For
            // example, 4 becomes 5, and 5 stays 5.
            int changedInt = this.changed | 1;
            a = RecomposeScopeImplKt.updateChangedFlags(changedInt);
            TimerDialogContentKt.showActionButtons(this.block, this.fallback, composer, a);
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedInt2 = this.changed | 1;
                a = RecomposeScopeImplKt.updateChangedFlags(changedInt2);
                ScreenContentKtKt.ActionRow(this.block, this.fallback, composer2, a);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedInt3 = this.changed | 1;
                a = RecomposeScopeImplKt.updateChangedFlags(changedInt3);
                ResponseComposablesKt.FooterBar(this.block, this.fallback, composer3, a);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The default branch uses updateChangedFlags(1) as the flags and forwards the
                // stored changed value unmodified as a separate final argument.
                a = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreens.showTwoButtonPrompt(this.block, this.fallback, composer4, a, this.changed);
                return Unit.INSTANCE;
        }
    }
}
