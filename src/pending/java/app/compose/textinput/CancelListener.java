/*
 * CancellationSignal listener whose kind decides the type of the target. Kind 0 treats the target
 * as an f0_2 and applies Y_2.c to its e0_2, first through e and then through f. Any other kind
 * calls a(null) on a v0_2.
 */
package app.compose.textinput;

import Fc.v0_2;

import P.e0_2;

import app.core2.f0_2;

import android.os.CancellationSignal;

import app.billing.model.Y_2;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public final void onCancel() {
        switch (this.kind) {
            case 0: {
                f0_2 selectionState = (f0_2) this.target;
                // If the target is null or its d is null, nothing happens for that step.
                if (selectionState != null) {
                    e0_2 textFieldState = selectionState.d;
                    if (textFieldState != null) {
                        Y_2.b.getClass();
                        textFieldState.e(Y_2.c);
                    }
                    // d is read again before the second call and is null-checked separately.
                    e0_2 textFieldState2 = selectionState.d;
                    if (textFieldState2 != null) {
                        Y_2.b.getClass();
                        textFieldState2.f(Y_2.c);
                    }
                }
                return;
            }
            default: {
                ((v0_2) this.target).a(null);
                return;
            }
        }
    }
}
