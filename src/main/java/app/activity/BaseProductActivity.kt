/*
 * Base activity tied to purchase status: every setContentView overload first sets the layout
 * through the parent, then calls initialize. initialize registers a PurchaseEventForwarder for
 * this activity with the shared PurchaseStatusManager and then calls onReady.
 */
package app.activity

import app.billing.products.PurchaseEventForwarder
import app.prefs.PurchaseStatusManager
import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.applicationmanagement.market.Product
import app.base.BaseActivity
import app.billing.ProductCallback

abstract class BaseProductActivity : BaseActivity, ProductCallback {

    constructor() : super()
    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Runs after each setContentView call, so the views exist before onReady, and the registration
     * is done before onReady runs.
     */
    open fun initialize() {
        PurchaseStatusManager.getInstance()
            .addStatusUpdater(this, PurchaseEventForwarder(this, 1))
        onReady()
    }

    abstract fun hasActiveSubscription(): Boolean

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initialize()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initialize()
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initialize()
    }

    /**
     * Does nothing by default, so subclasses override it only if they act on a purchase.
     */
    override fun onProductPurchased(product: Product) { }

    abstract fun onPrepare()

    abstract override fun onReady()
}
