package app.promo

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.base.AppContext

/** The preferences file that PromoNotificationTimes keeps its times in (also holds the per-period "shown" flags). */
val PromoNotificationTimes.prefs: SharedPreferences
    get() = AppContext.get().getSharedPreferences("promo_notification_times", MODE_PRIVATE)

/** Records that the sale notification was shown at [time] (epoch millis). */
fun PromoNotificationTimes.saveLastShownTime(time: Long) = addShowedNotificationTime(time)
