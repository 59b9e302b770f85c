/*
 * Restart block for a labelled toggle row. The constructor keeps the label, the enabled and
 * checked states, the click handler and the modifier, and invoke passes them back to ToggleRow
 * with the composer and flags rebuilt from 1.
 */
package app.finish.ui;

import app.runtime.ChangedFlags;
import app.runtime.ComposeHost;
import app.ui.util.ComposeUtilsKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final Modifier2 modifier;

    public TextContentWrapper(String label, boolean enabled, boolean checked, Function0 onClick, Modifier2 modifier, int i) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if the runtime passes anything but a ComposeHost.
        ComposeHost composer = (ComposeHost) obj;
        ((Integer) obj2).getClass();
        int i = ChangedFlags.update(1);
        ComposeUtilsKt.ToggleRow(this.label, this.enabled, this.checked, this.onClick, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
