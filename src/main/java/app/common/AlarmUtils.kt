package app.common

import android.app.AlarmManager
import android.app.AlarmManager.AlarmClockInfo
import android.app.AlarmManager.RTC_WAKEUP
import android.app.PendingIntent
import android.os.Build

/**
 * Android 12 и 12L: для точных будильников нужно разрешение,
 * которого у приложения может не быть
 */
private val exactAlarmsSupported = Build.VERSION.SDK_INT in Build.VERSION_CODES.S until Build.VERSION_CODES.TIRAMISU

/**
 * Запустить указанный [pendingIntent] в указанное [time].
 * Если точные будильники запрещены, ставится обычный будильник
 */
fun AlarmManager.scheduleAlarm(
    time: Long,
    pendingIntent: PendingIntent
) {
    // Only Android 12 and 12L check the exact-alarm permission here; every other version goes
    // straight to setAlarmClock.
    if (exactAlarmsSupported) {
        // The receiver is the system AlarmManager.
        val alarmManager = this
        if (!alarmManager.canScheduleExactAlarms()) {
            set(
                RTC_WAKEUP,
                time,
                pendingIntent
            )
            // Returning keeps setAlarmClock, which needs the exact-alarm permission on these
            // versions, from being reached.
            return
        }
    }
    val clockInfo = AlarmClockInfo(time, null)
    setAlarmClock(clockInfo, pendingIntent)
}
