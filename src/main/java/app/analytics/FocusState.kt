package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.prefs.PurchaseStatusManager

/**
 * Lifecycle observers R8 merged into one class; [kind] 1 drops a purchase status updater from
 * its PurchaseStatusManager once the owner that added it is destroyed.
 */
class FocusState(private val kind: Int, private val holder: Any, private val target: Any) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (holder as PurchaseStatusManager).statusUpdaters.remove(target)
    }
}
