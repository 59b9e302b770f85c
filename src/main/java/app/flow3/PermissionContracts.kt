package app.flow3

/** The answer to a permission request. */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    /** Denied, and the system will not show the prompt again. */
    PERMANENTLY_DENIED
}

/** Asks for the notification permission (POST_NOTIFICATIONS). */
interface PermissionRequester {
    suspend fun requestPermission(): PermissionStatus
}

/** Asks for the notification permission, or opens the system settings where it can be given. */
interface PermissionSettingsLauncher {
    suspend fun requestPermission(): PermissionStatus

    fun openSettings()
}

/** How many times each permission has been asked for. */
interface PermissionCounter {
    val requests: Map<String, Int>

    fun getRequestCount(permission: String): Int

    fun incrementRequests(permission: String)
}

/** Whether exact alarms may be scheduled. */
interface ExactAlarmChecker {
    val status: PermissionStatus
}
