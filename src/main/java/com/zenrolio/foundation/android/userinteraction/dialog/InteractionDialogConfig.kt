/*
 * Builder holds mutable defaults that callers set one by one, and build copies them by position
 * into the Parcelable config. Several field names differ between the two: type becomes mode, style
 * becomes themeResId, cancelable becomes isDismissible, showCloseButton becomes
 * isCloseButtonVisible and fullWidth becomes useFullWidth.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StyleRes
import app.dialog.DefaultDialogViewFactory
import app.dialog.DialogViewFactory
import dialogs.DialogMode
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** What InteractionDialog shows; passed to it as an intent extra. Made by Builder. */
@Parcelize
class InteractionDialogConfig(
    val title: String,
    val message: String?,
    val imageResource: InteractionDialogImage?,
    val primaryButton: InteractionDialogButton?,
    val secondaryButton: InteractionDialogButton?,
    val mode: DialogMode,
    val darkTheme: Boolean?,
    @StyleRes val themeResId: Int,
    val portraitOnly: Boolean,
    val isVibrationEnabled: Boolean?,
    val isSoundEnabled: Boolean?,
    val isDismissible: Boolean,
    val isCloseButtonVisible: Boolean,
    val useFullWidth: Boolean,
    val showConfetti: Boolean,
    val content: DialogViewFactory,
    val arguments: Bundle,
) : Parcelable {

    class Builder(val title: String) {
        var image: InteractionDialogImage? = null
        var message: String? = null
        var primaryButton: InteractionDialogButton? = null
        var secondaryButton: InteractionDialogButton? = null
        var type: DialogMode = DialogMode.DIALOG
        /**
         * Null, like vibrationEnabled and soundEnabled, means the caller did not set it, and the
         * config keeps the null rather than a default.
         */
        var darkTheme: Boolean? = null
        @StyleRes
        var style: Int = 0
        var portraitOnly: Boolean = true
        var vibrationEnabled: Boolean? = null
        var soundEnabled: Boolean? = null
        var cancelable: Boolean = true
        var showCloseButton: Boolean = true
        var fullWidth: Boolean = false
        var showConfetti: Boolean = false
        var content: DialogViewFactory = DefaultDialogViewFactory()
        /** Extra values for the content factory, e.g. the follow-up offer. */
        val args: Bundle = Bundle()

        /**
         * The argument order must follow the constructor's parameter order, since the values are
         * matched by position and not by name. args is passed as the same Bundle object, not
         * copied.
         */
        fun build() = InteractionDialogConfig(
            title, message, image, primaryButton, secondaryButton, type, darkTheme, style, portraitOnly,
            vibrationEnabled, soundEnabled, cancelable, showCloseButton, fullWidth, showConfetti, content, args,
        )
    }
}
