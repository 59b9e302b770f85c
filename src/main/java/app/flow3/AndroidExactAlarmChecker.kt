/*
 * Reports whether exact alarms may be scheduled: AlarmManager is asked only on API levels from S
 * up to but not including TIRAMISU, and every other level reports GRANTED.
 */
package app.flow3

import android.app.AlarmManager
import android.content.Context
import android.os.Build

internal class AndroidExactAlarmChecker(
    val context: Context,
) : ExactAlarmChecker {
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    /**
     * The upper bound is exclusive, so API 31 and 32 are checked while API 33 is not.
     */
    private val needsExactAlarmCheck
        get() = Build.VERSION.SDK_INT in Build.VERSION_CODES.S..<Build.VERSION_CODES.TIRAMISU

    override val status: PermissionStatus
        get() =
            if (needsExactAlarmCheck) {
                if (alarmManager.canScheduleExactAlarms()) {
                    PermissionStatus.GRANTED
                } else {
                    PermissionStatus.DENIED
                }
            } else {
                PermissionStatus.GRANTED
            }
}
