package ui.carousel

import app.analytics.DispatchLambda2
import carousel.FeaturesReceiver

/** A paywall content view with a features list that also takes the screen's style. */
interface FeaturesView : FeaturesReceiver {
    fun setStyle(style: DispatchLambda2?)
}
