package interaction

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog

/** What a dialog's content view gets to act on its dialog. */
class DialogInterface(val dialog: InteractionDialog)
