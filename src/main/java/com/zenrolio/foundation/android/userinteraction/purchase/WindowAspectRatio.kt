package com.zenrolio.foundation.android.userinteraction.purchase

import screen.WindowSize

/** Long side over short side of the window, e.g. 2.0 for 360 x 720 dp. */
internal val WindowSize.aspectRatio: Float
    get() = maxOf(widthDp, heightDp).toFloat() / minOf(widthDp, heightDp)
