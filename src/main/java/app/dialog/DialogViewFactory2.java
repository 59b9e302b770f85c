/*
 * Adds one factory method that builds a dialog View from an InteractionDialogConfig, the
 * InteractionDialog it belongs to and a DialogInterface resolver.
 */
package app.dialog;

import interaction.DialogInterface;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;

import java.io.Serializable;

public interface DialogViewFactory2 extends DialogViewFactory {
    View createView(InteractionDialogConfig viewModel,
                    InteractionDialog dialog, DialogInterface resolver);
}
