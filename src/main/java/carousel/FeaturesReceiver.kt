package carousel

/** A paywall content view that shows the features of the selected plan. */
interface FeaturesReceiver {
    fun setFeatures(features: List<Any>)
}
