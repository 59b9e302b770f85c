/*
 * Replays a composable text item for Compose. invoke takes the composer and an Integer whose value
 * is not used. It calls TextActionButton for kind 0, or PreferenceSummary for any other kind,
 * passing the captured tag, action and t_2 value plus a changed value from A_2.w.
 */
package app.compose.ui;

import app.settings3.PreferenceItems;

import app.ui.util.ComposeUtilsKt;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ActionWrapper implements Function2 {
    public final int kind;
    public final String tag;
    public final t_2 state;
    public final Function0 action;
    public final int changedFlags;

    /**
     * The t_2 argument is stored in the field named state.
     */
    public ActionWrapper(String tag, t_2 modifier, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.state = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
         switch (this.kind) {
             case 0:
                 p_2 composer = (p_2) obj;
                 ((Integer) obj2).intValue();
                 // changedFlags is ORed with 1 before A_2.w; for example, 6 becomes 7 and 7 stays
                 // 7.
                 ComposeUtilsKt.TextActionButton(A_2.w(this.changedFlags | 1), this.tag, composer, this.action, this.state);
                 return Unit.INSTANCE;
             // Handles every kind other than 0, with the arguments in the same order.
             default:
                 p_2 composer2 = (p_2) obj;
                 ((Integer) obj2).intValue();
                 PreferenceItems.PreferenceSummary(A_2.w(this.changedFlags | 1), this.tag, composer2, this.action, this.state);
                 return Unit.INSTANCE;
         }
    }
}
