package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final String caption;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;

    public TitledContent(String title, String subtitle, String caption, String label, boolean enabled, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flag value is fixed at ComposeBridgeKt.updateChangedFlags(196609) on every call, whatever changedArg holds. All
        // six captured values are passed through unchanged.
        int changed = ComposeBridgeKt.updateChangedFlags(196609);
        CourseInfoCardKt.CourseInfoContent(title, subtitle, caption, label, enabled, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
