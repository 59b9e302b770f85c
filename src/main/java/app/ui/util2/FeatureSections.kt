package app.ui.util2

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.subscription3.ProductCatalog
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.UserReview
import com.zenrolio.foundation.android.userinteraction.toText
import ui.carousel.UserReviewsView
import kotlin.math.roundToInt

// The paywall's features list and user-review section, shared by the standard and discount content views.

/** Adds the screen's user reviews, when it has any, as the next section of this column. */
fun LinearLayout.addFeaturesSection(type: ProductCatalog) {
    val reviews = type.items.orEmpty().filterIsInstance<UserReview>()
    if (reviews.isEmpty()) return
    addView(UserReviewsView(context, reviews), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

/** Inflates the features list container [layoutResId] at the end of [container] and returns it (empty until bound). */
fun inflateFeatures(container: ViewGroup, layoutResId: Int): LinearLayout {
    val layout = LayoutInflater.from(container.context).inflate(layoutResId, container, false) as LinearLayout
    container.addView(layout)
    return layout
}

/** Fills the features list with one row per feature: its image, title and summary. */
fun bindFeatures(layout: LinearLayout, features: List<Any>) {
    layout.removeAllViews()
    for (feature in features.filterIsInstance<Feature>()) {
        layout.addView(featureRow(layout.context, feature))
    }
}

private fun featureRow(context: Context, feature: Feature): View {
    fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).roundToInt()
    val texts = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = feature.title.toText(context) })
        addView(TextView(context).apply { text = feature.summary.toText(context) })
    }
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, dp(8f), 0, dp(8f))
        if (feature.backgroundResId != 0) setBackgroundResource(feature.backgroundResId)
        addView(ImageView(context).apply { setImageResource(feature.imageResId) }, LinearLayout.LayoutParams(dp(40f), dp(40f)))
        addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(16f) })
    }
}
