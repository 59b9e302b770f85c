/*
 * Wraps a one-argument callback and a PresetItem into a no-argument Function0, so calling invoke()
 * passes that stored item to onClick and returns Unit.
 */
package app.presets.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final PresetItem workout;

    public ItemClickAction(Function1 onClick, PresetItem workout, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.workout = workout;
    }

    @Override
    public final Object invoke() {
        // The 0 case and every other kind make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.workout);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.workout);
                return Unit.INSTANCE;
        }
    }
}
