/*
 * Re-invokes AppUtils.ClickableIcon with the icon id, click handler, colors, modifier, label and
 * flag values captured at construction, taking the Composer from the caller at call time.
 */
package app.ui.compose;

import app.interval.util.AppUtils;

import k0.A_2;
import k0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ContentLambda implements Function2 {
    public final int iconResId;
    public final Function0 onClick;
    public final long color;
    public final t_2 modifier;
    public final long backgroundColor;
    public final String label;
    public final int changedFlags;
    /**
     * defaultFlags is passed through unchanged as the last ClickableIcon argument, unlike
     * changedFlags.
     */
    public final int defaultFlags;

    public ContentLambda(int iconResId, Function0 onClick, long color, t_2 modifier, long backgroundColor, String label, int changedFlags, int defaultFlags) {
        this.iconResId = iconResId;
        this.onClick = onClick;
        this.color = color;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer argument is ignored; instead, bit 0 is set on the stored
        // changedFlags before A_2.w, so 6 becomes 7 and 7 stays 7.
        int changed = A_2.w(this.changedFlags | 1);
        AppUtils.ClickableIcon(this.iconResId, this.onClick, this.color, this.modifier, this.backgroundColor, this.label, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
