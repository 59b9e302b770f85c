/*
 * Holds every argument of CardComponents.drawCard so it can be called again as a two-argument
 * function that takes a composer and an Integer. The clickable node, the content and all the
 * callbacks are passed through unchanged on each call. Both flag values are run through A_2.w, but
 * only changedFlags gets its lowest bit set first.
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

import s0.c_2;

import compose.modifier.t_2;

public final class FooterLambda implements Function2 {

    public final ClickableNode clickableNode;

    public final AnimatedNumberInfo numberInfo;
    public final CardState cardState;

    public final c_2 content;

    public final t0_2 theme;

    public final Function1 onChange;

    public final Function1 onStateChange;

    public final Function0 onClick;

    public final String title;

    public final String subtitle;

    public final String caption;

    /**
     * Or-ed with 1 before A_2.w on each call, so a stored 2 is sent in as A_2.w(3).
     */
    public final int changedFlags;

    /**
     * Unlike changedFlags, this goes through A_2.w without the lowest bit being forced. A stored 2
     * is sent in as A_2.w(2).
     */
    public final int defaultFlags;

    public final t_2 modifier;

    public FooterLambda(ClickableNode clickableNode, AnimatedNumberInfo numberInfo, CardState cardState, c_2 content, t_2 modifier, t0_2 theme, Function1 onChange, Function1 onStateChange, Function0 onClick, String title, String subtitle, String caption, int changedFlags, int defaultFlags) {
        this.clickableNode = clickableNode;
        this.numberInfo = numberInfo;
        this.cardState = cardState;
        this.content = content;
        this.modifier = modifier;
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
        int changed = A_2.w(this.changedFlags | 1);
        // The modifier follows the content here, though the constructor stores the two in a
        // different order of fields; the argument order is the one that counts.
        CardComponents.drawCard(this.clickableNode, this.numberInfo, this.cardState, this.content, this.modifier, this.theme, this.onChange, this.onStateChange, this.onClick, this.title, this.subtitle, this.caption, composer, changed, A_2.w(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
