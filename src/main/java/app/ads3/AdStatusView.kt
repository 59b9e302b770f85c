/*
 * Debug label placed over an ad container: white text on a semi-transparent black box, prefixed by
 * a counter. The counter shows 0 with the initial Ready text and rises by one on each updateStatus
 * call before the text is rebuilt.
 */
package app.ads3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks2.StatusClickListener
import kotlin.math.roundToInt

/*
Debug
* */
class AdStatusView(context: Context) : FrameLayout(context) {

    private var count = 0

    private val textView = TextView(context).apply {
        this@apply.textSize = 16f
        this@apply.setTextColor(Color.WHITE)
        // 8 dp converted with the system display metrics rather than the context's, rounded to
        // whole pixels.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
        this@apply.setPadding(padding, padding, padding, padding)
        this@apply.background = ColorDrawable(0xAA000000.toInt())
    }

    init {
        isClickable = true
        textView.text = "($count) Ready..."
        // -2 is WRAP_CONTENT, so the box only covers the text.
        this.addView(textView, FrameLayout.LayoutParams(-2, -2))
        setOnClickListener(StatusClickListener(this, 7))
    }

    fun updateStatus(status: AdState, placement: String?) {
        count++
        val s = when (status) {
            AdState.REQUESTING_AD -> "($count) Requesting..."
            AdState.SHOWING -> "($count) Showing ad for: $placement"
            AdState.FAILED -> "($count) Failed to load ad"
        }
        textView.text = s
    }

    companion object {
        @JvmField
        val initialCount = 0
    }
}
