/*
 * Wraps a title string and a modifier as a two-argument composable callback; invoke ignores its
 * incoming change flags and calls one row function picked by the kind fixed at construction.
 */
package app.lesson.ui;

import app.ui.utils.UiUtils;
import app.ui5.ProgressLabels;

import k0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of three title rows depending on {@code kind}.
 */
public final class DispatchingContent implements Function2 {

    public final String title;
    public final w0.t_2 modifier;
    public final int kind;

    public DispatchingContent(String title, w0.t_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
    }

    /**
     * Fixes kind at 0, so invoke always draws MessageRow.
     */
    public DispatchingContent(w0.t_2 modifier, String title, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        k0.p_2 composer = (k0.p_2) composerArg;
        // 0 selects MessageRow with A_2.w(7); 1 selects LottieCrossfade; every other value,
        // negatives included, falls to HeaderRow, both of those with A_2.w(1).
        if (kind != 0) {
            if (kind != 1) {
                int changed = A_2.w(1);
                ProgressLabels.HeaderRow(changed, title, composer, modifier);
            } else {
                int changed = A_2.w(1);
                UiUtils.LottieCrossfade(changed, title, composer, modifier);
            }
        } else {
            int changed = A_2.w(7);
            MessageRowKt.MessageRow(changed, title, composer, modifier);
        }

        return Unit.INSTANCE;
    }
}
