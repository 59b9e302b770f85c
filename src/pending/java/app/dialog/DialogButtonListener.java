/*
 * Click listener for an InteractionDialog button. Action code 0 only animates the dialog out; any
 * other code first runs the dialog's edgeToEdgeHelper and then animates it out.
 */
package app.dialog;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int buttonAction;
    public final InteractionDialog dialog;

    public DialogButtonListener(InteractionDialog dialog, int buttonAction) {
        this.buttonAction = buttonAction;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.buttonAction;
        InteractionDialog dialog = this.dialog;
        switch (i) {
            case 0:
                InteractionDialog.Companion companion = InteractionDialog.companion;
                dialog.animateOut();
                return;
            default:
                // For a non-zero code edgeToEdgeHelper must be non-null, or the click throws
                // before animateOut is reached.
                dialog.edgeToEdgeHelper.run();
                dialog.animateOut();
                return;
        }
    }
}
