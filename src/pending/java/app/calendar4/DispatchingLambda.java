/*
 * Holds three callbacks and a kind. Invoking it with a composer sends the callbacks, always in
 * onSelect, onEdit, onDelete order, plus that composer to one of two composables.
 */
package app.calendar4;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that passes three callbacks to one of two composables, chosen by kind.
 */
public final class DispatchingLambda implements Function2 {
    public final Function0 onSelect;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int kind;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The composer arrives as the first argument and must be a p_2; the second must be a
        // Number, and its value is not used.
        final p_2 toggleContent = (p_2)o;
        ((Number)o2).intValue();
        // Kind 0 shows toggleContent. Every other value, including negatives, shows ActionRow.
        switch (kind) {
            case 0:
                final int changed = A_2.w(1);
                WeekdaySelectorKt.toggleContent(onSelect, onEdit, onDelete, toggleContent, changed);
                return Unit.INSTANCE;
            default:
                final int changed2 = A_2.w(1);
                PulseKt.ActionRow(onSelect, onEdit, onDelete, toggleContent, changed2);
                return Unit.INSTANCE;
        }
    }


    /**
     * kind is the last parameter, after flags, so the argument order differs from ActionLambda's.
     */
    public DispatchingLambda(Function0 onSelect, Function0 onEdit, Function0 onDelete,
                             final int flags, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

}
