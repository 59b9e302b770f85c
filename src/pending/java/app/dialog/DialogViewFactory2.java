package app.dialog;

import app.bridge.AdListenerBridge;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;

import java.io.Serializable;

/**
 * Serializable, so implementations and every field they capture must also be serializable.
 */
public interface DialogViewFactory2 extends Serializable {
    View createView(InteractionDialogConfig viewModel,
                    InteractionDialog dialog, AdListenerBridge resolver);
}
