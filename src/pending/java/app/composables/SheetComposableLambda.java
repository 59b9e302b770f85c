/*
 * Holds the arguments of a selectable option row: a title, enabled and selected flags, a click
 * callback, a modifier and a changed mask. Index 0 renders it through
 * OfferingConfigMapper.mapConfig and index 1 through BottomSheetOptionsKt.OptionRow. The two
 * constructors differ only in parameter order and the index they fix.
 */
package app.composables;

import app.abtest.OfferingConfigMapper;
import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.BottomSheetOptionsKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetComposableLambda implements Function2 {

    public final int switchIndex;

    public final String title;

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier2 modifier;

    public final boolean selected;

    public final int changed;

    /**
     * Fixes index 0. The first int is not stored.
     */
    public SheetComposableLambda(final int unused, final int changed, final String title, final Function0 onClick, final Modifier2 modifier, final boolean enabled, final boolean selected) {
        this.switchIndex = 0;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Fixes index 1 and takes the same values in the order OptionRow expects.
     */
    public SheetComposableLambda(final String title, final boolean enabled, final boolean selected, final Function0 onClick, final Modifier2 modifier, final int changed) {
        this.switchIndex = 1;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        switch (this.switchIndex) {
            case 0:
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                // mapConfig gets a fresh updateChangedFlags(1) first and the stored changed value
                // unmodified second, and it takes composer and onClick before modifier.
                changedFlags = ComposeNodeOps.updateChangedFlags(1);
                OfferingConfigMapper.mapConfig(
                        changedFlags, this.changed, this.title, composer, this.onClick, this.modifier, this.enabled, this.selected);
                break;
            default:
                ComposeContext otherComposer = (ComposeContext) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored mask, so 4 becomes 5, and the result runs through
                // updateChangedFlags. OptionRow gets it as its only mask.
                changedFlags = this.changed;
                changedFlags |= 1;
                changedFlags = ComposeNodeOps.updateChangedFlags(changedFlags);
                BottomSheetOptionsKt.OptionRow(this.title, this.enabled, this.selected, this.onClick, this.modifier, otherComposer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
