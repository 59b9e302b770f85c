/*
 * Wraps an Android context so it can serve as a NotificationBuilder.
 */
package app.notifications

import android.content.Context

class NotificationContext(val context: Context) : NotificationBuilder
