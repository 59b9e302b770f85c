/*
 * Holds the arguments shared by two card drawers and calls one of them as a two-argument function
 * that takes a composer and an Integer. Each invoke passes the same card data, theme, callbacks
 * and text, along with the derived changed flags. kind 0 picks CardComponents.drawWorkCard, and
 * any other kind picks drawSetsCard.
 */
package app.ui.card2;

import D0.t0_2;

import app.ui5.AnimatedNumberInfo;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class PaywallContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int changedFlags;
    public final AnimatedNumberInfo numberInfo;
    public final CardState cardState;
    public final t_2 modifier;
    public final t0_2 theme;

    public final Function1 onChange;

    public final Function1 onStateChange;

    public final Function0 onClick;

    /**
     * Picks the drawer on each invoke: 0 draws the work card, and any other value, such as 1 or 7,
     * draws the sets card.
     */
    public final int kind;

    public PaywallContentLambda(AnimatedNumberInfo numberInfo, CardState cardState, t_2 modifier, t0_2 theme, Function1 onChange, Function1 onStateChange, Function0 onClick, String title, String subtitle, String caption, int changedFlags, int kind) {
        this.kind = kind;
        this.numberInfo = numberInfo;
        this.cardState = cardState;
        this.modifier = modifier;
        this.theme = theme;
        this.onChange = onChange;
        this.onStateChange = onStateChange;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The composer cast and the Integer check on the second argument happen inside
                // each branch. The same bad input throws whichever drawer is chosen.
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // Setting the lowest bit turns a stored 2 into 3 before A_2.w; both branches
                // derive the flags in the same way.
                int changed = A_2.w(this.changedFlags | 1);
                CardComponents.drawWorkCard(this.numberInfo, this.cardState, this.modifier, this.theme, this.onChange, this.onStateChange, this.onClick, this.title, this.subtitle, this.caption, composer, changed);
                return Unit.INSTANCE;
            default:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).getClass();
                // The same changedFlags feed this branch too, so switching kind changes only which
                // drawer is called, never the arguments.
                int changed2 = A_2.w(this.changedFlags | 1);
                CardComponents.drawSetsCard(this.numberInfo, this.cardState, this.modifier, this.theme, this.onChange, this.onStateChange, this.onClick, this.title, this.subtitle, this.caption, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
