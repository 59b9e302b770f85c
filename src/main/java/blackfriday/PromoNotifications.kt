package blackfriday

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.Sku
import app.prefs.PurchaseStatusManager
import app.promo2.NotificationConfig
import app.promo2.PromoProductListener
import app.promo2.PromoScheduler
import app.promo.PromoNotificationTimes
import app.promo.prefs
import app.promo.saveLastShownTime
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler
import com.zenrolio.interval.timer.TimerApplication

/** The look of the sale notification, set once by the application at start. */
object NotificationConfigHolder {
    lateinit var config: NotificationConfig
}

private const val PROMO_NOTIFICATION_ID = 7001

/** Plans the sale notifications for the periods that have not ended yet. */
fun schedulePromoNotification(application: TimerApplication) {
    PromoScheduler.scheduleNotifications(application)
}

/**
 * Watches the sale products for the life of the process: their details and purchases cancel or
 * re-plan the sale notifications (PromoProductListener).
 */
fun loadProductDetails(application: TimerApplication, products: List<Sku>) {
    PurchaseStatusManager.getInstance()
        .addStatusUpdater(ProcessLifecycleOwner.get(), PromoProductListener(products, application))
}

/**
 * The launch promotion was offered (MainLaunchAction): the running sale period is marked as offered (the key that
 * PromoScheduler.shouldShowPromo reads), the show is recorded and the sale notifications are planned again.
 */
fun onLaunchPromoShown(application: TimerApplication) {
    val period = PromoScheduler.findActivePeriod() ?: return
    PromoNotificationTimes.prefs.edit().putBoolean("${period.start.toEpochDay()}${period.end.toEpochDay()}", true).apply()
    PromoNotificationTimes.saveLastShownTime(System.currentTimeMillis())
    PromoNotificationScheduler.schedule(application)
    PromoScheduler.scheduleNotifications(application)
}

/**
 * Shows the sale notification now, in the looks of [NotificationConfigHolder.config]; a tap opens
 * the app's launch screen.
 */
fun showPromoNotification(context: Context) {
    val config = NotificationConfigHolder.config
    val channelId = config.channelName
    if (Build.VERSION.SDK_INT >= 26) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannel(channelId, config.title.toString(), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent().setPackage(context.packageName)
    val contentIntent = PendingIntent.getActivity(
        context, PROMO_NOTIFICATION_ID, launchIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(config.iconResId)
        .setContentTitle(config.title)
        .setContentText(config.text)
        .setColor(config.colorArgb)
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
        .build()
    val notificationManager = NotificationManagerCompat.from(context)
    // Without the notification permission nothing is posted.
    if (notificationManager.areNotificationsEnabled()) {
        notificationManager.notify(PROMO_NOTIFICATION_ID, notification)
    }
}
