/*
 * Recomposition lambda for one calendar day cell. It captures every argument of
 * CalendarViewKt.dayCell, and when invoked with a composer it calls dayCell again with the same
 * values, so the cell can be recomposed on its own.
 */
package app.calendar3;

import app.model.CalendarDay;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final CalendarDay scope;
    public final String label;
    public final DeleteDialogState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final Function1 onChange;
    public final int flag;

    /**
     * Parameter and field names differ: dayText is stored as label, cellInteraction as state,
     * isInProgress as readOnly, completed as visible and onClick as onChange. The dayCell call
     * passes the fields in this order.
     */
    public RecomposeWrapper(CalendarDay scope, String dayText, DeleteDialogState cellInteraction, boolean enabled, boolean isInProgress, boolean completed, Function1 onClick, int flag) {
        this.scope = scope;
        this.label = dayText;
        this.state = cellInteraction;
        this.enabled = enabled;
        this.readOnly = isInProgress;
        this.visible = completed;
        this.onChange = onClick;
        this.flag = flag;
    }

    public final Object invoke(Object first, Object second) {
        p_2 composer = (p_2) first;
        ((Integer) second).intValue();
        // 1 is OR-ed into the stored flag, and the result of A_2.w becomes dayCell's last
        // argument. The incoming Integer is only unboxed and otherwise ignored.
        int changed = A_2.w(this.flag | 1);
        CalendarViewKt.dayCell(this.scope, this.label, this.state, this.enabled, this.readOnly, this.visible, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
