/*
 * Starts one of two screens from the main activity, picked by the type. Type 0 opens a
 * subscription screen for the scheduled promotion with the "launch_promotion" placement, then
 * records that the promotion was shown. Any other type opens the debug menu activity, but only
 * when that menu is enabled.
 */
package app.startup

import android.content.Intent
import app.debugmenu.DebugMenu
import app.promo2.PromoScheduler
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity
import com.zenrolio.interval.timer.feature.main.MainActivity

class MainLaunchAction(
    private val activity: MainActivity,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> launchBlackFridayScreen()
            else -> launchDebugMenu()
        }
    }

    private fun launchBlackFridayScreen() {
        // Reaching this with the promotion disabled is treated as a state error and throws before
        // anything starts.
        if (!PromoScheduler.enabled) {
            throw IllegalStateException("BlackFridaySales is not configured!")
        }
        // The safe call yields null when there is no promo timer, and the cast to
        // SubscriptionConfig then throws.
        SubscriptionActivity.start(
            activity,
            (PromoScheduler.promoTimer?.createSubscriptionConfig() as SubscriptionConfig)
                .withPlacement("launch_promotion")
        )
        // This is recorded only after the start call; the application must be a TimerApplication
        // or the cast throws.
        blackfriday.onLaunchPromoShown(activity.application as com.zenrolio.interval.timer.TimerApplication)
    }

    private fun launchDebugMenu() {
        if (DebugMenu.isEnabled) {
            activity.startActivity(
                Intent(
                    activity,
                    DebugMenuActivity::class.java
                )
            )
        }
    }
}
