/*
 * Replays one of two composable calls with the same captured modifier, ColorSpec and click
 * callback. invoke reads the variant chosen at construction and calls the matching function with
 * the composer, an updated changed mask and the raw defaultFlags, then returns Unit.
 */
package app.ui5;

import app.graphics.ColorSpec;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.timer.coroutines.UiHelpersKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables.
 * <p>
 * variant=0: SettingItemKt.SettingItem
 * any other variant: UiHelpersKt.ColoredIcon
 */
public final class ContentSwitchLambda implements Function2 {
    public final ColorSpec alignment;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final Function0 onClick;
    /**
     * Any int is accepted: 0 selects the first call, and every other value, such as 1 or -3,
     * selects the second.
     */
    public final int variant;

    public ContentSwitchLambda(
            Modifier2 modifier,
            ColorSpec alignment,
            Function0 onClick,
            int changedFlags,
            int defaultFlags,
            int variant
    ) {
        this.variant = variant;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        if (variant == 0) {
            Composer composer = (Composer)obj;
            ((Number) obj2).intValue();
            // changedFlags | 1 forces the lowest bit on before the value goes to
            // ComposeNodeOps.updateChangedFlags, e.g. 4 becomes 5.
            int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
            SettingItemKt.SettingItem(
                    modifier, alignment, onClick, (Composer) composer, $dirty, defaultFlags);
        } else {
            Composer composer = (Composer)obj;
            ((Number) obj2).intValue();
            int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
            UiHelpersKt.ColoredIcon(
                    modifier, alignment, onClick, (Composer) composer, $dirty, defaultFlags);
        }
        return Unit.INSTANCE;
    }
}
