/*
 * Holds captured arguments for three composables and forwards them with the composer when invoked.
 * The enabled boolean means enabled, playing or visible depending on the branch, and primary,
 * secondary and callback hold different types per branch. Index 0 maps an offering title, 1 draws
 * a phase button, and any other value draws a fullscreen navigation row. The three constructors
 * fix 0, 2 and 1 in that order.
 */
package app.composables;

import app.abtest.OfferingConfigMapper;
import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.functional.FunctionDelegate;
import app.interval.util.PhaseButtonKt;
import app.ui.content.ComposeHelpersKt;
import app.ui2.PhaseState;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelComposableLambda implements Function2 {
    public final int switchIndex;

    /**
     * Tag string, PhaseState or second action, depending on the constructor.
     */
    public final Object secondary;

    public final boolean enabled;

    /**
     * Add-click Function1, click Function0 or third action, recast in invoke to match the branch.
     */
    public final Object callback;

    public final Modifier2 modifier;

    /**
     * Title, button id or first action, depending on the constructor.
     */
    public final Object primary;

    public final int changed;

    /**
     * The int named ignored is not stored.
     */
    public PanelComposableLambda(String title, boolean enabled, Function1 onAddClick, Modifier2 modifier, String tag, int ignored, int changed) {
        this.switchIndex = 0;
        this.primary = title;
        this.enabled = enabled;
        this.callback = onAddClick;
        this.modifier = modifier;
        this.secondary = tag;
        this.changed = changed;
    }

    public PanelComposableLambda(boolean visible, Modifier2 modifier, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.switchIndex = 2;
        this.enabled = visible;
        this.modifier = modifier;
        this.primary = firstAction;
        this.secondary = secondAction;
        this.callback = thirdAction;
        this.changed = changed;
    }

    public PanelComposableLambda(PhaseState phaseState, boolean playing, Function0 onClick, Modifier2 modifier, String buttonId, int changed) {
        this.switchIndex = 1;
        this.secondary = phaseState;
        this.enabled = playing;
        this.callback = onClick;
        this.modifier = modifier;
        this.primary = buttonId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();

        switch (this.switchIndex) {
            case 0:
                // Unlike the other branches, mapTitle gets updateChangedFlags(1) and the stored
                // changed value untouched, as two separate trailing masks.
                OfferingConfigMapper.mapTitle(
                        (String) this.primary, this.enabled, (Function1) this.callback, this.modifier, (String) this.secondary,
                        composer, ComposeNodeOps.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;

            case 1:
                PhaseButtonKt.PhaseButton(
                        (PhaseState) this.secondary, this.enabled, (Function0) this.callback, this.modifier, (String) this.primary,
                        composer, ComposeNodeOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            default:
                // The actions go in primary, secondary, callback order, which is the constructor's
                // first, second, third order.
                ComposeHelpersKt.fullscreenNavigationRow(
                        this.enabled, this.modifier, (Function0) this.primary,
                        (Function0) this.secondary, (Function0) this.callback, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
