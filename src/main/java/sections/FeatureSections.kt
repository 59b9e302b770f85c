package sections

import android.view.ViewGroup
import android.widget.LinearLayout
import app.subscription3.ProductCatalog
import app.ui.util2.bindFeatures as bindFeatureRows
import app.ui.util2.inflateFeatures as inflateFeatureList
import app.ui.util2.addFeaturesSection as addReviewsSection
import app.subscription3.Orientation
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfigMapper

// The discount paywall's forms of the features helpers in app.ui.util2.

/** Adds the screen's user reviews, when it has any, as the next section of this column. */
fun LinearLayout.addFeaturesSection(type: ProductCatalog) = addReviewsSection(type)

/** A vertical features list, filled with [features], at the end of [container]. */
fun inflateFeatures(container: ViewGroup, features: List<Any>): LinearLayout =
    inflateFeatureList(container, FeaturesConfigMapper.toLayoutRes(Orientation.VERTICAL)).also { bindFeatureRows(it, features) }

/** Refills this features list with [features]. */
fun LinearLayout.bindFeatures(features: List<Any>) = bindFeatureRows(this, features)
