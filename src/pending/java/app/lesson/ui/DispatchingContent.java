package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import app.ui.utils.UiUtils;
import app.ui5.ProgressLabels;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of three title rows depending on {@code kind}.
 */
public final class DispatchingContent implements Function2 {

    public final String title;
    public final Modifier modifier;
    public final int kind;

    public DispatchingContent(String title, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
    }

    /**
     * Fixes kind to 0, so this instance always renders MessageRow.
     */
    public DispatchingContent(Modifier modifier, String title, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Kind 0 gives MessageRow with flag ComposeBridgeKt.updateChangedFlags(7). Kind 1 gives LottieCrossfade. Any other
        // value gives HeaderRow. The last two both pass ComposeBridgeKt.updateChangedFlags(1).
        if (kind != 0) {
            if (kind != 1) {
                int changed = ComposeBridgeKt.updateChangedFlags(1);
                ProgressLabels.HeaderRow(changed, title, composer, modifier);
            } else {
                int changed = ComposeBridgeKt.updateChangedFlags(1);
                UiUtils.LottieCrossfade(changed, title, composer, modifier);
            }
        } else {
            int changed = ComposeBridgeKt.updateChangedFlags(7);
            MessageRowKt.MessageRow(changed, title, composer, modifier);
        }

        return Unit.INSTANCE;
    }
}
