package ui

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.color.MaterialColors

/** The color state list the theme gives attr, or null when the theme does not set it. */
fun Context.getColorAttr(attr: Int): ColorStateList? = MaterialColors.getColorStateListOrNull(this, attr)
