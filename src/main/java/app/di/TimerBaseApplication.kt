/*
 * Base class that wires up app-wide services. At construction it installs a crash handler. In
 * onCreate it sets up attribution, the purchase status manager and user-tier forwarding before
 * calling the superclass; afterwards it registers the intent filter, the error-code mapper and the
 * debug menu entries. getModules supplies the two analytics modules. UncaughtHandler ends the
 * process when the database cannot be opened and passes every other crash to the handler that was
 * installed before it.
 */
package app.di

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Process
import adapter.ModulesProvider
import app.analytics2.AppEventTracker
import app.analytics3.FirebaseLogger
import app.billing.products.PaywallNavigator
import app.billing.products.ProductPurchaseStore
import app.billing.products.Products2
import app.billing.products.PurchaseEventForwarder
import app.billing.products.UserTierProvider
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing2.RevenueCatPurchaseManager
import app.flags.InAppController
import app.prefs.InAppProducts
import app.prefs.PurchaseStatusManager
import app.billing.products.UserInteractionBaseActivity
import app.debugactions.DebugMenuAction
import app.debugmenu.DebugMenu
import app.rating2.RatingHost
import analytics.AppsFlyerManager
import analytics.AppsFlyerProvider
import analytics.ProviderHolder
import app.analytics.AnalyticsHolder
import foundation.ExceptionHandler
import foundation.ListenerRegistry
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.interval.timer.R
import modules.Module

abstract class TimerBaseApplication : UserInteractionBaseActivity(),
    ModulesProvider,
    RatingHost {

    init {
        // The UncaughtHandler is constructed before the setter runs, so it captures the previous
        // default handler and can delegate to it.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler())
    }

    /**
     * This is final, so subclasses cannot change the module list; each call builds a new list with
     * new module instances.
     */
    final override fun getModules(): List<Module> {
        return listOf(FirebaseLogger(this), AppEventTracker(this))
    }

    override fun onCreate() {
        AppsFlyerManager.initialize(ProviderHolder.lock, AppsFlyerProvider(getApplicationContext()))
        // The purchase state that every screen reads: the app's RevenueCat client for its products (the stand-in sells
        // nothing, so the user is unpaid) over the purchases stored on this device, and the in-house paywall navigator.
        val storage = ProductPurchaseStore(this)
        // The cast is unchecked because of generic erasure, so the list's elements are not
        // verified as Product here.
        @Suppress("UNCHECKED_CAST")
        val products = InAppProducts(Products2.removeAdsProduct, Products2.allProducts as List<Product>)
        PurchaseStatusManager.initialize(
            RevenueCatPurchaseManager(products, this, getString(R.string.revenuecat_api_key), storage),
            storage,
            PaywallNavigator(inAppControllerLazy.get() as InAppController, userTierProviderLazy.get() as UserTierProvider)
        )
        // The tier follows each purchase and product update that the client reports.
        PurchaseStatusManager.getInstance().addStatusUpdater(ProcessLifecycleOwner.get(), PurchaseEventForwarder(userTierProviderLazy.get() as UserTierProvider, 0))
        // Everything above runs before the superclass's onCreate, so attribution and purchase
        // state are already set up when it executes.
        super.onCreate()

        // Category 0 makes intents whose target class name contains "leakcanary" count as ignored.
        ListenerRegistry.get().register(ComponentFilter(0))
        exceptionHandler.errorMappers.add(ErrorCodeMapper())

        val menu = DebugMenu.localization
        DebugMenu.addCommand(menu, "Verify dialogs and toasts", action = DebugMenuAction(10))

        val category = DebugMenu.noCategory
        // The toggle is stored under the key "debug_promo_interval_time".
        DebugMenu.addToggle(
            category,
            "Set promo interval time to 1 min",
            "debug_promo_interval_time"
        )
        DebugMenu.addCommand(
            category,
            "AdUnitIds with one click.",
            "Wait 5 seconds after launching the app to receive the actual AdUnitIds.",
            DebugMenuAction(11)
        )
    }

    /** The crash report's error-code mappers. */
    val exceptionHandler: ExceptionHandler get() = ExceptionHandler.instance

    private class UncaughtHandler : Thread.UncaughtExceptionHandler {
        private val defaultHandler: Thread.UncaughtExceptionHandler?

        init {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }

        /**
         * Only the direct cause is inspected. For other errors, the original throwable, not its
         * cause, goes to the previous handler, and nothing happens if there was none.
         */
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            var error = throwable
            val cause = throwable.cause
            if (cause != null) {
                error = cause
            }

            // The database cannot be opened: report it and terminate the process
            if (error is SQLiteCantOpenDatabaseException) {
                AnalyticsHolder.getInstance().getLogger().logError("TP-1204", error)
                // The previous handler is not called for this error.
                Process.killProcess(Process.myPid())
                return
            }
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
