/*
 * Captures the arguments of a PickerContentKt.PickerWheels call and repeats that call each time it
 * is invoked with a new composer. The stored flags have their lowest bit set and pass through
 * k0.A_2.w before the call, so each replay differs from the original only in that value.
 */
package app.picker;

import app.pickerui.PickerContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerHostLambda implements Function2 {

    public final w0.t_2 state;
    public final List items;
    public final List labels;
    public final int selected;
    public final int count;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int flags;

    public PickerHostLambda(w0.t_2 state, List items, List labels, int selected, int count, Function1 onSelect,
            Function1 onChange, int flags) {
        this.state = state;
        this.items = items;
        this.labels = labels;
        this.selected = selected;
        this.count = count;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = k0.A_2.w(flags | 1);
        PickerContentKt.PickerWheels(
                state,
                items,
                this.labels,
                selected,
                count,
                onSelect,
                onChange,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
