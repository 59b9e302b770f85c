/*
 * Holds every argument of CardComponents.drawInputField so it can be called again as a
 * two-argument function that takes a composer and an Integer. The text value, the value-change
 * callback, the enabled flag and the hint are passed together with the card data and the
 * callbacks. Only one flag word is kept, and it is adjusted on each call.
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

public final class HeaderLambda implements Function2 {

    public final AnimatedNumberInfo numberInfo;
    public final CardState cardState;
    public final t_2 modifier;
    public final boolean enabled;

    public final t0_2 theme;

    public final Function1 onChange;

    public final String hint;

    public final Function1 onStateChange;

    public final Function0 onClick;

    public final String title;

    public final String subtitle;

    public final String caption;

    /**
     * The only flag value stored here. No defaults word is kept, so drawInputField gets just the
     * derived changed value.
     */
    public final int changedFlags;

    public final String value;

    public final Function1 onValueChange;

    public HeaderLambda(String value, Function1 onValueChange, AnimatedNumberInfo numberInfo, CardState cardState, t_2 modifier, boolean enabled, String hint, t0_2 theme, Function1 onChange, Function1 onStateChange, Function0 onClick, String title, String subtitle, String caption, int changedFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.numberInfo = numberInfo;
        this.cardState = cardState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.hint = hint;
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
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit turns a stored 0 into 1 and a stored 8 into 9 before A_2.w.
        int changed = A_2.w(this.changedFlags | 1);
        // value and onValueChange come first, matching drawInputField's parameter order, and the
        // composer and changed flags come after caption.
        CardComponents.drawInputField(this.value, this.onValueChange, this.numberInfo, this.cardState, this.modifier, this.enabled, this.hint, this.theme, this.onChange, this.onStateChange, this.onClick, this.title, this.subtitle, this.caption, composer, changed);
        return Unit.INSTANCE;
    }
}
