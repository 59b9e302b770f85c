/*
 * Restart block shared by four button-like composables. It stores content and a modifier, and
 * invoke picks the composable by callbackId, rebuilds flags and calls it with the composer, the
 * content and the modifier. The two constructors set callbackId differently.
 */
package app.finish.ui;

import app.abtest.OfferingConfigMapper;
import app.runtime.ChangedFlags;
import app.runtime.ComposeHost;

import animation.IndicatorKt;
import mood.WorkoutScreenKt;
import settings2.UpsellComponents;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function0 content;
    public final Modifier2 modifier;

    /**
     * This form always selects branch 1, animateIndicator. Its int argument is not read.
     */
    public ContentWrapper(Modifier2 modifier2, Function0 function02, int i) {
        this.callbackId = 1;
        this.modifier = modifier2;
        this.content = function02;
    }

    public final int callbackId;

    /**
     * Here the last argument chooses the branch, and the first int is not read.
     */
    public ContentWrapper(int i, Function0 function02, Modifier2 modifier2, int i2) {
        this.callbackId = i2;
        this.content = function02;
        this.modifier = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.callbackId) {
            case 0: {
                ComposeHost composer = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                OfferingConfigMapper.ActionButton(i, composer, this.content, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeHost composer = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                // Only this branch rebuilds flags from 49 instead of 1.
                int valid = ChangedFlags.update(49);
                IndicatorKt.animateIndicator(valid, composer, this.content, this.modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeHost composer = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                WorkoutScreenKt.ToolbarButton(i, composer, this.content, this.modifier);
                return Unit.INSTANCE;
            }
            // Any id other than 0, 1 and 2 lands here and calls UpgradeButton.
            default: {
                ComposeHost composer = (ComposeHost) obj;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                UpsellComponents.UpgradeButton(i, composer, this.content, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
