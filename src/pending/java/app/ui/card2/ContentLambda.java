/*
 * Holds every argument of CardComponents.drawRestCard so it can be called again as a two-argument
 * function that takes a composer and an Integer. Only the composer and the changed flags vary
 * between calls. The changed flags are derived from changedFlags, while defaultFlags is passed
 * exactly as stored.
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

public final class ContentLambda implements Function2 {

    /**
     * Passed to drawRestCard untouched, unlike changedFlags, which is or-ed with 1 and run through
     * A_2.w first.
     */
    public final int defaultFlags;
    public final AnimatedNumberInfo numberInfo;
    public final CardState cardState;
    public final t_2 modifier;
    public final String text;

    public final String caption;

    public final t0_2 theme;

    public final Function1 onChange;

    public final Function1 onStateChange;

    public final Function0 onClick;

    public final String title;

    public final String subtitle;

    public final int changedFlags;

    public ContentLambda(AnimatedNumberInfo numberInfo, CardState cardState, t_2 modifier, String text, t0_2 theme, Function1 onChange, Function1 onStateChange, Function0 onClick, String title, String subtitle, String caption, int changedFlags, int defaultFlags) {
        this.numberInfo = numberInfo;
        this.cardState = cardState;
        this.modifier = modifier;
        this.text = text;
        this.theme = theme;
        this.onChange = onChange;
        this.onStateChange = onStateChange;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // For example, changedFlags of 4 becomes 5 before A_2.w, and odd values keep their bits.
        int changed = A_2.w(this.changedFlags | 1);
        // The arguments are in drawRestCard's parameter order, which differs from this
        // constructor's order. The composer goes after caption, and the two flag ints come last.
        CardComponents.drawRestCard(this.numberInfo, this.cardState, this.modifier, this.text, this.theme, this.onChange, this.onStateChange, this.onClick, this.title, this.subtitle, this.caption, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
