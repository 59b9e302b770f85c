package com.zenrolio.foundation.android.userinteraction

import android.content.Context

/** The text this value stands for, read from the resources where needed. */
fun TextValue.toText(context: Context): CharSequence = when (this) {
    is TextValue.Raw -> text
    is TextValue.Res -> context.getText(resId)
    is TextValue.Formatted<*> -> context.getString(resId, *args)
    TextValue.Empty -> ""
}
