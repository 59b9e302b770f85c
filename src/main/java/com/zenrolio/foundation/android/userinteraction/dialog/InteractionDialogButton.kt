package com.zenrolio.foundation.android.userinteraction.dialog

import androidx.annotation.StringRes
import java.io.Serializable

/** A dialog button, by its text. */
data class InteractionDialogButton(@StringRes val resId: Int) : Serializable

/** A dialog's picture, by its drawable. */
data class InteractionDialogImage(@androidx.annotation.DrawableRes val resId: Int) : Serializable
