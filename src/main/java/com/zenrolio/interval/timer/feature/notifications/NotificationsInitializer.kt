/*
 * Runs at app startup through AndroidX App Startup, with no other initializers required first. It
 * takes the Hilt singleton entry point and resolves the notification service on the calling
 * thread. It then moves to Dispatchers.Default to obtain NotificationModel, initialize it and run
 * StartupTask. component is assigned on that background thread, so reading notificationModel
 * before the task has run throws UninitializedPropertyAccessException.
 */
package com.zenrolio.interval.timer.feature.notifications

import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.startup.Initializer
import app.notifications.TimerNotificationService as NotificationsSDK
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import app.notifications.NotificationModel

class NotificationsInitializer() : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        val entrypoint = EntryPointAccessors.fromApplication(context, ComponentEntryPoint::class.java)

        // The returned service is discarded. Only its resolution on the calling thread matters
        // here.
        entrypoint.getNotificationsSDK()

        Dispatchers.Default.asExecutor().execute {
            component = entrypoint.getNotificationModel()
            component.initialize(context)
            // The locale receiver, the timer's cues and wake lock (TimerCoordinator) and TimerNotificationService's follow of the timer.
            app.notifications.StartupTask(this, entrypoint, context, 0).run()
        }
    }

    lateinit var component: NotificationModel

    /**
     * This is a plain getter over the lateinit component, and it carries the same ordering rule.
     */
    val notificationModel: NotificationModel get() = component

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ComponentEntryPoint {

        fun getNotificationsSDK(): NotificationsSDK

        fun getNotificationModel(): NotificationModel
    }

    companion object {
        @JvmField
        val nightThemeUri: Uri =
            Uri.withAppendedPath(Settings.System.CONTENT_URI, "display_night_theme")
    }
}
