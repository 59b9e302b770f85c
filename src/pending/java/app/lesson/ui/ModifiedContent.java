/*
 * Wraps a count, a click callback and a modifier as a two-argument composable callback that draws
 * one of three components chosen by kind, ignoring the incoming change flags.
 */
package app.lesson.ui;

import animation2.GradientBox;

import app.calendar4.WeekdaySelectorKt;

import k0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {

    public final int count;
    public final Function0 onClick;
    public final w0.t_2 modifier;
    public final int kind;

    /**
     * Fixes kind at 0, where count is passed to CountContentKt.draw as data.
     */
    public ModifiedContent(int count, Function0 onClick, w0.t_2 modifier, int changed) {
        this.kind = 0;
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public ModifiedContent(w0.t_2 modifier, Function0 onClick, int count, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        k0.p_2 composer = (k0.p_2) composerArg;
        switch (kind) {
            case 0 -> {
                int changed = A_2.w(1);
                CountContentKt.draw(count, onClick, modifier, composer, changed);
            }
            case 1 -> {
                // For every kind but 0, count is used only to build the flag value: count 4 gives
                // A_2.w(4 | 1) = A_2.w(5), and count 5 stays A_2.w(5).
                GradientBox.drawGradient(A_2.w(count | 1), composer, onClick, modifier);
            }
            default -> {
                WeekdaySelectorKt.dayGrid(A_2.w(count | 1), composer, onClick, modifier);
            }
        }

        return Unit.INSTANCE;
    }
}
