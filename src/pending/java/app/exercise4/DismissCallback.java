/*
 * When a() is called, the held DialogHost is cast to DialogHostImpl and set inactive; any other
 * DialogHost implementation makes the cast throw ClassCastException.
 */
package app.exercise4;

import app.dialog.DialogHost;
import app.dialog.DialogHostImpl;

import k0.P_2;

public final class DismissCallback implements P_2 {
    public final DialogHost dialogHost;

    public DismissCallback(DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void a() {
        ((DialogHostImpl) this.dialogHost).setActive(false);
    }
}
