package app.interval.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import app.levels.Size

/** typeface at the given font weight (e.g. Size.MEDIUM = 600); below API 28, bold from 600 up. */
fun createWeightedTypeface(context: Context, typeface: Typeface?, weight: Size): Typeface =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(typeface, weight.value, false)
    } else {
        Typeface.create(typeface, if (weight.value >= 600) Typeface.BOLD else Typeface.NORMAL)
    }

@JvmName("weightedTypefaceOf")
fun Context.createWeightedTypeface(typeface: Typeface?, weight: Size): Typeface =
    createWeightedTypeface(this, typeface, weight)
