/*
 * Decides whether the promotion may be shown and schedules its notifications from state held in
 * this shared singleton: an enabled flag, a mutable list of date periods and a list of SKUs whose
 * consumption blocks the promo. findActivePeriod returns the period containing today. With debug
 * emulation on, it returns a twenty-day window around today instead. shouldShowPromo combines that
 * period with the enabled flag, the launch count, the owned-SKU check and a per-period stored
 * flag. scheduleNotifications builds one trigger per future period that has no shown notification,
 * stores the trigger times and passes them to the platform scheduler. When no trigger is left, it
 * cancels instead.
 */
package app.promo2

import app.billing.Sku
import app.base.AppContext
import app.debugmenu.launchCounter
import app.promo.PromoNotificationTimes
import app.promo.prefs
import app.debugmenu.DebugMenu
import app.prefs.PurchaseStatusManager
import app.time3.Instant
import app.time3.LocalDate2
import app.time3.LocalDateTime2
import app.time3.LocalTime2
import app.promo2.PromoConfigProvider
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler
import com.zenrolio.interval.timer.TimerApplication
import dates.DatePeriod
import dates.DateRange
import java.util.Calendar

object PromoScheduler {

    var enabled = false
    var promoTimer: PromoConfigProvider? = null

    val periods: MutableList<DatePeriod> = DatePeriod.defaultPeriods.toMutableList()

    var products: List<Sku> = emptyList()

    fun findActivePeriod(): DatePeriod? {
        // Emulated period: ten days before and after today
        if (DebugMenu.isEnabled && DebugMenu.isBlackFridayEmulated) {
            val calendarFrom = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }
            val from = LocalDate2(calendarFrom)
            val calendarTo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
            val to = LocalDate2(calendarTo)
            return DateRange(from, to)
        }

        val today = LocalDate2.today()
        return periods.firstOrNull {
            // Both bounds are inclusive, and when periods overlap the first match in list order
            // wins.
            it.start.compareDate(today) <= 0 && today.compareDate(it.end) <= 0
        }
    }

    /**
     * The launch count must exceed one, so a missing launch counter counts as zero and blocks the
     * promo.
     */
    val canShowPromo: Boolean
        get() = enabled && findActivePeriod() != null && (AppContext.getInstance().launchCounter?.getLaunchCount() ?: 0) > 1

    fun hasNoOwnedExcludedProducts(): Boolean {
        val purchaseStatusManager = PurchaseStatusManager.getInstance()
        return products.none(purchaseStatusManager.storage::isConsumed)
    }

    fun scheduleNotifications(application: TimerApplication) {
        val showedNotificationTimes = PromoNotificationTimes.showedNotificationTimes
        val showedDays = showedNotificationTimes.map {
            LocalDate2.fromInstant(Instant.fromEpochMillis(it.toLong()))
        }

        val today = LocalDate2.today()
        val futurePeriods = periods.filter {
            today.compareDate(it.end) <= 0
        }
        // Skip periods in which a notification was already shown
        val newPeriods = futurePeriods.filter { period ->
            if (showedDays.isEmpty()) return@filter true
            // A shown day that falls on either boundary still counts as inside the period.
            showedDays.none { it <= period.end && it >= period.start }
        }

        val triggerTimes = newPeriods.map {
            // A period that has not started fires on its start day, and a running period fires
            // today. For example, a period starting in three days gets a trigger three days from
            // now.
            val day = if (today.compareDate(it.start) < 0) it.start else today
            LocalDateTime2.of(day, LocalTime2.defaultTime())
        }
        if (triggerTimes.isEmpty()) {
            // With no pending period left, any previously scheduled promo notifications are
            // cancelled.
            PromoNotificationScheduler.cancel(application)
        } else {
            val triggerMillis = triggerTimes.map { it.toEpochMillis() }
            val editor = PromoNotificationTimes.prefs.edit()
            editor.putStringSet("KEY_TRIGGER_TIMES", triggerMillis.map { it.toString() }.toSet())
            editor.apply()
            PromoNotificationScheduler.schedule(application, triggerMillis)
        }
    }

    fun shouldShowPromo(): Boolean {
        // Without an active period there is nothing to check, so the result is false. canShowPromo
        // looks the period up a second time.
        val activePeriod = findActivePeriod() ?: return false
        // The period's key is its start and end epoch days written one after the other
        return canShowPromo &&
            hasNoOwnedExcludedProducts() &&
            !PromoNotificationTimes.prefs.getBoolean(
                "${activePeriod.start.toEpochDay()}${activePeriod.end.toEpochDay()}",
                false
            )
    }
}
