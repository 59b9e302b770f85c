package purchase

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity

/** Actions of the purchase screen merged by kind; kind 0 closes the screen once its dialog is gone. */
class FeatureType(private val activity: PurchaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
