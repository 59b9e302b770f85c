/*
 * Holds the arguments for one of two header composables and forwards them when invoked with a
 * Composer. Mode 0, set by the AnimatedNumberInfo constructor, calls TimerComposables.TimerHeader.
 * Mode 1, set by the Function0 constructor, calls StateHeaderKt.StateHeader. The shared action
 * field carries whichever of those two objects was supplied, and invoke casts it back according to
 * mode.
 */
package app.ui.compose;

import app.ui5.AnimatedNumberInfo;

import app.ui.state.StateHeaderKt;

import k0.A_2;
import k0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class DualModeLambda implements Function2 {
    public final int mode;
    public final String label;
    /**
     * The type depends on mode; because mode is final and set only by the constructors, the casts
     * in invoke match the constructor that was used.
     */
    public final Object action;
    public final long color;
    public final String contentDescription;
    public final t_2 modifier;
    public final int changedFlags;

    public DualModeLambda(int changedFlags, long color, AnimatedNumberInfo animatedNumberInfo, String label, String contentDescription, t_2 modifier) {
        mode = 0;
        this.label = label;
        this.action = animatedNumberInfo;
        this.color = color;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order here differs from the first constructor: label comes first and
     * changedFlags last.
     */
    public DualModeLambda(String label, long color, Function0 onClick, t_2 modifier, String contentDescription, int changedFlags) {
        mode = 1;
        this.label = label;
        this.color = color;
        this.action = onClick;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TimerComposables.TimerHeader(A_2.w(this.changedFlags | 1), this.color, (AnimatedNumberInfo) this.action, this.label, this.contentDescription, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in mode 0, bit 0 is set on the stored changedFlags before A_2.w, so a stored
                // 4 is passed on as A_2.w(5).
                int changed = A_2.w(this.changedFlags | 1);
                StateHeaderKt.StateHeader(this.label, this.color, (Function0) this.action, this.modifier, this.contentDescription, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
