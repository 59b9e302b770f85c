package com.zenrolio.foundation.android.userinteraction.subscription.model

import app.subscription3.Orientation
import com.zenrolio.foundation.android.userinteraction.subscription.R

/** Maps a paywall's features config to what its content views show. */
object FeaturesConfigMapper {
    /** The container layout of the features list: rows one under another, or side by side. */
    fun toLayoutRes(orientation: Orientation): Int = when (orientation) {
        Orientation.VERTICAL -> R.layout.include_features_vertical
        Orientation.HORIZONTAL -> R.layout.include_features_horizontal
    }

    /** The features the list shows, in the config's order. */
    fun toFeatures(items: List<Feature>): List<Any> = items.toList()
}

typealias FeatureMapping = FeaturesConfigMapper
