package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.compose.DeferredProvider
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The promo label over a plan of the horizontal paywall (missing from the tree; ViewPlansHorizontalBinding names it):
 * a text label on a background with 4 dp rounded corners, which DeferredProvider's case 17 makes and sets.
 */
class PromoLabelVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    val shapeBackground: MaterialShapeDrawable = DeferredProvider(this, 17).invoke() as MaterialShapeDrawable
}
