package app.actions

import actions.SettingsCommand
import actions.WorkoutsCommand
import android.content.Intent
import app.premium.gate.PromoType
import app.startup.StartupViewModel
import com.zenrolio.interval.timer.feature.main.MainActivity
import com.zenrolio.interval.timer.feature.notifications.BatteryOptProxyActivity

/** Kind 6: each time the main screen comes back, the startup offers (rating, promo, survey) are checked. */
class LifecycleAction(
    private val kind: Int,
    private val viewModel: StartupViewModel,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        viewModel.checkStartupPromotions()
    }
}

/**
 * Kind 23: the primary button of a promo dialog, by promo kind: the constructor and shared
 * workouts open the Workouts tab, colours and sounds the Settings tab, battery optimization asks
 * for the exemption.
 */
class PromoAction(
    private val kind: Int,
    private val promo: PromoType,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        when (promo) {
            PromoType.CUSTOM_COLORS, PromoType.CUSTOM_SOUNDS -> activity.ratingViewModel.emitEvent(SettingsCommand)
            PromoType.IGNORE_BATTERY_OPT -> activity.startActivity(Intent(activity, BatteryOptProxyActivity::class.java))
            else -> activity.ratingViewModel.emitEvent(WorkoutsCommand)
        }
    }
}
