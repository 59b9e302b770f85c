/*
 * Hosts the paywall. The SubscriptionConfig is loaded lazily by ConfigInitializer under
 * KEY_CONFIG, the key that start puts the config under as an intent extra. onCreate applies its
 * night mode, theme and edge-to-edge bar style before calling the base onCreate. On a first start
 * it then emits a screen-opened event and adds SubscriptionFragment with the config. Every finish
 * emits a closed event and then a dismissed event on SubscriptionEvents.flow.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import events.SubscriptionEvents
import subscription.ClosedEvent
import subscription.ConfigInitializer
import subscription.DismissedEvent
import subscription.ScreenOpenedEvent

class SubscriptionActivity : AppCompatActivity(R.layout.paywall_activity) {

    /**
     * Lazy, so the config is built on first use in onCreate rather than when the activity is
     * constructed.
     */
    private val configLazy = lazy(ConfigInitializer<SubscriptionConfig>(this, KEY_CONFIG))

    override fun finish() {
        // This runs on every finish, so both events are sent whatever closed the screen.
        SubscriptionEvents.flow.tryEmit(ClosedEvent)
        SubscriptionEvents.flow.tryEmit(DismissedEvent)

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val config by configLazy
        // Night mode and theme are set before super.onCreate, so the views inflated from the
        // layout already use them.
        delegate.localNightMode = if (config.darkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        // A theme of 0 means no override, and the activity keeps its own theme.
        if (config.theme != 0) {
            setTheme(config.theme)
        }

        val darkScrim = Color.BLACK
        val style = when {
            config.darkTheme -> SystemBarStyle.dark(Color.TRANSPARENT)
            else -> SystemBarStyle.light(Color.TRANSPARENT, darkScrim)
        }

        // The same style is used for both status and navigation bars, and it is transparent so
        // content draws behind them.
        enableEdgeToEdge(style, style)
        super.onCreate(savedInstanceState)

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, whose config is kept in its arguments, and the opened event is not sent again.
        if (savedInstanceState == null) {
            SubscriptionEvents.flow.tryEmit(ScreenOpenedEvent(config.type))

            supportFragmentManager.commit {
                val fragment = SubscriptionFragment()
                fragment.config = config
                replace(R.id.container, fragment)
            }
        }
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"

        /** Opens the paywall for [config]. */
        @JvmStatic
        fun start(context: Context, config: SubscriptionConfig) {
            val intent = Intent(context, SubscriptionActivity::class.java).putExtra(KEY_CONFIG, config)
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(activity: Activity, config: SubscriptionConfig) = start(activity, config)
    }
}
