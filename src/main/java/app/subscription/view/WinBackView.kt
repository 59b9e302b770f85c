package app.subscription.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.AutoTransition
import androidx.transition.Transition

/**
 * The win-back paywall's trial block: [Binding.trialInfo] shows while the selected plan has a
 * trial, [Binding.trialText] names its days, and the change animates with [transition].
 */
class WinBackView(var binding: Binding? = null) {
    val transition: Transition = AutoTransition().setDuration(220L)

    class Binding(val container: ViewGroup, val trialInfo: View, val trialText: TextView)
}
