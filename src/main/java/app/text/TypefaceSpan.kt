/*
 * Applies one fixed typeface to spanned text, setting it on the paint both when drawing and when
 * measuring.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface:Typeface): MetricAffectingSpan() {
    override fun updateDrawState(paint:TextPaint){
        paint.typeface = typeface
    }
    override fun updateMeasureState(paint:TextPaint){
        paint.typeface = typeface
    }
}
