/*
 * Shows the system request to exempt the app from battery optimization as soon as the activity is
 * created, then closes itself. The launcher is registered during construction and launched at the
 * end of onCreate, after two analytics events are logged. Any result, granted or not, only
 * finishes the activity.
 */
package com.zenrolio.interval.timer.feature.notifications

import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import events.registerDefault
import javax.inject.Inject
import app.audio.BatteryOptimizationChecker
import app.settings.proto.SettingsController
import results.registerActivityResult
import tracking.FeatureType
import app.analytics2.RequestCallbacks

/**
 * An activity that facilitates access to the OS permission for disabling battery optimization for our app.
 */
@AndroidEntryPoint
internal class BatteryOptProxyActivity : BaseActivity() {

    @Inject
    lateinit var analytics: RequestCallbacks

    @Inject
    lateinit var settings: SettingsController

    @Inject
    lateinit var stateStore: BatteryOptimizationChecker

    init {
        // Injected once the context is available, before onCreate (ActivityInjector kind 2).
        addOnContextAvailableListener(app.debug.settings.ActivityInjector(this, 2))
    }

    /**
     * Registered as a property initializer, so it exists before onCreate runs. The result value is
     * ignored.
     */
    private val permissionLauncher = registerActivityResult {
        onPermissionRequestResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 30 and above, the soft input mode is set on the window before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        // If the base onCreate throws, the error is printed, the activity is finished and the
        // process is killed. The return keeps the analytics calls and the launch from running.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
            finish()
            Process.killProcess(Process.myPid())
            return
        }

        // Both events are sent before the permission screen opens, so they are logged even if the
        // user backs out.
        analytics.registerDefault("NotificationBatteryOptimizClick")
        analytics.requestData("BatteryUsagePermissionShow") { }

        // The launch happens on every onCreate, including after a configuration change.
        permissionLauncher.launch(FeatureType.NOTIFICATION)
    }

    /**
     * Closing on any outcome leaves the activity with no state to keep.
     */
    private fun onPermissionRequestResult() {
        finish()
    }
}
