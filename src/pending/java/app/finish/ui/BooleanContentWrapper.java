package app.finish.ui;

import app.util3.ComposeBridgeKt;
import androidx.compose.runtime.Composer;
import app.ui.util.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentWrapper implements Function2 {
    public final boolean visible;
    public final int flags;

    public BooleanContentWrapper(boolean z, int i) {
        this.visible = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj2).intValue();
        // Unlike the other wrappers, this keeps the caller's flags and ORs in 1. For example,
        // flags 6 become 7.
        int valid = ComposeBridgeKt.updateChangedFlags(this.flags | 1);
        ComposeUtilsKt.EqualizerAlphaSlider(this.visible, composer2, valid);
        return Unit.INSTANCE;
    }
}
