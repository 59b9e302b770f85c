package com.zenrolio.foundation.android.userinteraction.preference

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.R

internal class PreferencesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        isHorizontalScrollBarEnabled = false
    }

    private val clearAdapter = Runnable { super.setAdapter(null) }

    override fun setAdapter(adapter: Adapter<*>?) {
        when (adapter) {
            // Clearing is delayed by CROSSFADE_DURATION, so the old rows stay visible for the 300
            // ms crossfade. A non-null adapter is applied at once and cancels a pending clear.
            null -> postDelayed(clearAdapter, CROSSFADE_DURATION)
            else -> {
                removeCallbacks(clearAdapter)
                super.setAdapter(adapter)
            }
        }
    }

    private companion object {
        private const val CROSSFADE_DURATION = 300L
    }
}
