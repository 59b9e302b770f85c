package app.interval.util

import android.graphics.Typeface
import android.os.Build
import app.levels.Size

/** The default typeface at the given font weight (e.g. Size.MEDIUM = 600); below API 28, bold from 600 up. */
fun createDefaultWeightedTypeface(weight: Size): Typeface =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(Typeface.DEFAULT, weight.value, false)
    } else {
        Typeface.create(Typeface.DEFAULT, if (weight.value >= 600) Typeface.BOLD else Typeface.NORMAL)
    }

/** The default typeface at the given font weight; the context is not needed for it. */
fun createDefaultWeightedTypeface(context: android.content.Context, weight: Size): Typeface = createDefaultWeightedTypeface(weight)
