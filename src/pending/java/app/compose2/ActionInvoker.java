/*
 * Function object called with a Composer and a boxed Int. It invokes one composable chosen by
 * kind, passing the stored block: kind 0 draws OnboardingScreen.ScreenLayout, kind 1 draws
 * ActionButton, and any other kind draws showTextAndButtonPrompt. Each branch returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.actions.PromptScreens;
import app.ui.list.ActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final Function0 block;

    /**
     * The first argument is not stored; only kind and block affect what invoke does.
     */
    public ActionInvoker(int unused, int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Int argument is only unboxed, never forwarded, so a non-Integer value fails
                // with ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch passes updateChangedFlags(1) as the changed flags, whatever Int was
                // received.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                OnboardingScreen.ScreenLayout(this.block, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionButtonKt.ActionButton(this.block, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreens.showTextAndButtonPrompt(this.block, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
