/*
 * Restart block that stores a visibility flag and composer flags, and on invoke reruns
 * EqualizerAlphaSlider with them.
 */
package app.finish.ui;

import app.runtime.ChangedFlags;
import app.runtime.ComposeHost;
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
        ComposeHost composer2 = (ComposeHost) composer;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on top of the stored flags before ChangedFlags.update turns them into
        // the value passed on.
        int valid = ChangedFlags.update(this.flags | 1);
        ComposeUtilsKt.EqualizerAlphaSlider(this.visible, composer2, valid);
        return Unit.INSTANCE;
    }
}
