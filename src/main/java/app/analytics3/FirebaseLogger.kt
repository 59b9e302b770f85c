/*
 * Routes the app's logging calls to Firebase: events and user properties go to Analytics, while
 * log messages, custom keys and exceptions go to Crashlytics. The constructor applies the
 * AnalyticsConfig collection switches and session timeout, adds the config's event filter to the
 * inherited filter list, and tags the user with a persisted audience group. After that, each
 * override calls the Firebase singletons directly. addCustomKeys is a static helper that fills a
 * Crashlytics key builder with device and install details.
 */
package app.analytics3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.bridge.CallbackBridge
import app.callbacks.FailureCallback
import app.debugmenu.DebugMenu
import app.dispatch.TaskRunnable
import logging.LogLevel2
import logging.Logger
import logging.LoggerFactory
import app.logging.AbstractLogger
import app.logging.RemoteConfigValue
import app.prefs.DebugPreferences
import app.serial.SerialCallback
import com.zenrolio.foundation.android.ZenrolioExceptionHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.installations.FirebaseInstallations
import java.util.Locale
import kotlin.random.Random

class FirebaseLogger @JvmOverloads constructor(
    context: Context,
    config: AnalyticsConfig = AnalyticsConfig.DEFAULT
) : AbstractLogger() {
    /**
     * Used only by setUserProperty2, to warn when a value is truncated.
     */
    val logger: Logger = LoggerFactory.create(FirebaseLogger::class.java.simpleName, LogLevel2.Info)

    init {
        val handler = Handler(Looper.getMainLooper())
        val firebase = Firebase

        val analytics: FirebaseAnalytics = firebase.analytics
        analytics.setAnalyticsCollectionEnabled(config.analyticsEnabled)

        analytics.setSessionTimeoutDuration(config.sessionTimeout)
        filters.add(config.eventFilter)

        firebase.crashlytics.setCrashlyticsCollectionEnabled(config.crashlyticsEnabled)

        // The task is posted to the main looper, so it does not run inside this call, and it is
        // posted only when crash collection is enabled.
        if (config.crashlyticsEnabled) {
            handler.post(TaskRunnable(6, context, this))
        }

        val debugPreferences = DebugPreferences()

        val audienceGroup: FeatureType

        // The audience group is picked once at random and then persisted
        if (!debugPreferences.contains("firebase_audience_group")) {
            audienceGroup = FeatureType.availableGroups().random(Random.Default)

            debugPreferences.putString("firebase_audience_group", audienceGroup.displayName())
        } else {
            val s = debugPreferences.getString("firebase_audience_group", null)
            // SourceLookup.fromValue compares the stored string with each known type's value and
            // yields FeatureType.IN_APP when none matches.
            audienceGroup = SourceLookup.fromValue(s!!)
        }

        firebase.analytics.setUserProperty("user_group", audienceGroup.displayName())
        if (DebugMenu.isEnabled) {
            DebugMenu.logMessage(
                DebugMenu.logging,
                "Current user group is \"${audienceGroup.displayName()}\"",
                "user_group which is sent to Firebase"
            )
        }

        // The installation id is requested asynchronously, and the registered callbacks handle its
        // success or failure later.
        FirebaseInstallations.getInstance().id.addOnSuccessListener(CallbackBridge(SerialCallback(this, 23), 17)).addOnFailureListener(FailureCallback(22))
    }

    /**
     * Sets the ErrorId custom key and then records the throwable. Stack frames are rewritten only
     * for the exact message checked below, and only frames whose file name starts with the
     * dynamite prefix.
     */
    override fun logExceptionWithId(errorId: String, throwable: Throwable) {
        Firebase.crashlytics.setCustomKey("ErrorId", errorId)

        var throwable: Throwable = throwable
        if (throwable.message != null && throwable.message == "Non-personalized ads are not supported") {
            val stackTrace = throwable.stackTrace
            if (!stackTrace.isEmpty()) {
                // Strip the '@' suffix from dynamite file names and give the first such frame a fixed class and method
                var modified = 0
                for (i in stackTrace.indices) {
                    val stackTraceElement = stackTrace[i]
                    val fileName = stackTraceElement.fileName
                    if (fileName != null && fileName.startsWith(":com.google.android.gms.dynamite_")) {
                        // For example, the file ":com.google.android.gms.dynamite_x@12" becomes
                        // ":com.google.android.gms.dynamite_x". The first matching frame also gets
                        // class com.google.dynamite and method dynamite_method, while later frames
                        // keep their own class, method and line number.
                        val atIndex = fileName.indexOf('@')
                        val trimmedFileName = fileName.substring(0, atIndex)
                        val className: String
                        val methodName: String
                        if (modified != 0) {
                            className = stackTraceElement.getClassName()
                        } else {
                            className = "com.google.dynamite"
                        }

                        if (modified != 0) {
                            methodName = stackTraceElement.getMethodName()
                        } else {
                            methodName = "dynamite_method"
                        }

                        stackTrace[i] = StackTraceElement(className, methodName, trimmedFileName, stackTraceElement.getLineNumber())
                        modified = 1
                    }
                }

                if (modified != 0) {
                    // getStackTrace returns a copy, so the edited frames are attached to a fresh
                    // Throwable carrying only the original message, without its type or cause.
                    throwable = Throwable(throwable.message)
                    throwable.stackTrace = stackTrace
                }
            }
        }

        recordException(throwable)
    }

    override fun setUserProperty2(key: String, value: String) {
        var value: String = value
        val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

        // Values longer than 36 characters are cut to indices 0 to 34, so a 40-character value is
        // sent as its first 35 characters. A warning is logged only when the logger is enabled.
        if (value.length > 36) {
            val logger: Logger = logger
            if (logger.enabled) {
                logger.logMessage("WARN", "Truncated property value: %s", value)
            }

            value = value.substring(0..34)
        }

        firebaseAnalytics.setUserProperty(key, value)
    }

    override fun setTaskKey(taskKey: String?) {
        val crashlytics = Firebase.crashlytics
        // Kotlin's toString on a null reference yields the text "null", so a null taskKey is
        // stored as that text under the Task key.
        val s = taskKey.toString()

        crashlytics.setCustomKey("Task", if (s == null) "(null)" else s)
    }

    override fun recordException(throwable: Throwable) {
        val crashlytics = Firebase.crashlytics
        // Every exception recorded here, including those from logExceptionWithId, passes through
        // addMessageToStackTrace before reaching Crashlytics.
        ZenrolioExceptionHandler.addMessageToStackTrace(throwable)
        crashlytics.recordException(throwable)
    }

    override fun log2(message: String) {
        Firebase.crashlytics.log(message)
    }

    override fun logEvent(event: RemoteConfigValue) {
        val firebaseAnalytics = Firebase.analytics
        // The name is trimmed and each space becomes an underscore, so " level up " is sent as
        // "level_up".
        val sanitizedName = event.name.trim().replace(Regex(" "), "_")

        val bundle = Bundle()
        for (parameter in event.parameters) {
            // Int widens to Long, Float widens to Double, and Boolean becomes 1 or 0. Parameters
            // of any other type are left out of the bundle.
            when (val paramValue = parameter.value) {
                is Int -> bundle.putLong(parameter.name, paramValue.toLong())
                is Long -> bundle.putLong(parameter.name, paramValue)
                is String -> bundle.putString(parameter.name, paramValue)
                is Boolean -> bundle.putInt(parameter.name, if (paramValue) DEFAULT_VALUE + 1 else DEFAULT_VALUE)
                is Float -> bundle.putDouble(parameter.name, paramValue.toDouble())
                is Double -> bundle.putDouble(parameter.name, paramValue)
            }
        }

        firebaseAnalytics.logEvent(sanitizedName, bundle)
    }

    companion object {
        /**
         * Zero, used as the false value in logEvent and as the fallback when a global setting is
         * absent.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun addCustomKeys(
            appVisible: Boolean,
            appForeground: Boolean,
            context: Context,
            firebaseLogger: FirebaseLogger,
            customKeysBuilder: KeyValueBuilder
        ) {
            customKeysBuilder.key("appVisible", appVisible.toString())
            customKeysBuilder.key("appForeground", appForeground.toString())

            val defaultLocale = Locale.getDefault().toString()
            customKeysBuilder.key("locale", defaultLocale)

            val settingsContext = context
            val contentResolver = settingsContext.getContentResolver()
            // A setting counts as on only when it reads exactly 1, and an absent setting reads as
            // 0, which means false.
            customKeysBuilder.key("developerMode", (Settings.Global.getInt(contentResolver, "development_settings_enabled", DEFAULT_VALUE) == 1).toString())
            customKeysBuilder.key("dontKeepActivities", (Settings.Global.getInt(
                settingsContext.getContentResolver(),
                "always_finish_activities",
                DEFAULT_VALUE
            ) == 1).toString())

            // From API 30 the install source info is used, and below that the older installer
            // lookup. If either throws, the exception's message is stored instead, and a null
            // result becomes the text "null".
            var installerPackageName = try {
                if (Build.VERSION.SDK_INT >= 30) {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (e: Throwable) {
                e.message
            }

            customKeysBuilder.key("installerPackage", installerPackageName.toString())
            customKeysBuilder.key("redist", "23.2")
        }
    }
}
