package app.subscription.callback

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment

/** Callbacks of the subscription screen's dialogs; [kind] 1: the info dialog closed. */
class SubscriptionCallback(private val fragment: SubscriptionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.isInfoDialogShown = false
        }
    }
}
