package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the subscription screens (prices, plan titles, feature texts) that is left out of
 * EmojiCompat processing, so prices and percent signs are drawn as the system font draws them.
 */
open class NoEmojiSupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isEmojiCompatEnabled = false
    }
}
