package com.zenrolio.foundation.android.userinteraction.rating.view

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.R

/** The star's own icon (StarView adds it as its first child, under the ripple icon). */
internal val StarView.imageView: ImageView
    get() = getChildAt(0) as ImageView

/** Whether the star's pop animation is running (StarView's busy flag). */
internal var StarView.animating: Boolean
    get() = rippling
    set(value) {
        rippling = value
    }

/** Colours the star's icon with the rating screen's star colour (a chosen star). */
internal fun StarView.setYellowColor(context: Context) {
    setColorFilter(ContextCompat.getColor(context, R.color.rating_star_yellow))
}
