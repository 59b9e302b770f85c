package app.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.utils.UiUtils
import windowinsets.InitialPadding

/** Applies window insets to this view through [block] (see [UiUtils.setupWindowInsets]). */
fun View.setupWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Any) =
    UiUtils.setupWindowInsets(this, block)
