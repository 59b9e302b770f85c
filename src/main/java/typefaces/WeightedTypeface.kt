package typefaces

import android.content.Context
import android.graphics.Typeface

/** [typeface] at [weight] (app.interval.util.createWeightedTypeface). */
fun createWeightedTypeface(context: Context, typeface: Typeface?, weight: TypefaceWeight): Typeface =
    app.interval.util.createWeightedTypeface(context, typeface, weight.size)
