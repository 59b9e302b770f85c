package app.dialog

import android.view.View
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import interaction.DialogInterface
import java.io.Serializable

/** Builds the content view of an interaction dialog; kept in the config, so it is serializable. */
interface DialogViewFactory : Serializable {
    fun createView(config: InteractionDialogConfig, context: InteractionDialog, dialogInterface: DialogInterface): View
}
