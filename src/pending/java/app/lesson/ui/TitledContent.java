/*
 * Captures four strings, an enabled flag and a modifier, and on invoke hands them unchanged to
 * CourseInfoCardKt.CourseInfoContent in the same order.
 */
package app.lesson.ui;

import k0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final String caption;
    public final String label;
    public final boolean enabled;
    public final w0.t_2 modifier;

    public TitledContent(String title, String subtitle, String caption, String label, boolean enabled, w0.t_2 modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        // The flag value is the constant A_2.w(196609); neither changedArg nor the constructor's
        // changed argument affects it.
        int changed = A_2.w(196609);
        CourseInfoCardKt.CourseInfoContent(title, subtitle, caption, label, enabled, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
