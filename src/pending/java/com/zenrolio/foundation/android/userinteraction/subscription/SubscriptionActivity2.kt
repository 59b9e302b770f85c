package com.zenrolio.foundation.android.userinteraction.subscription

import activity.BaseActivity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import events.SubscriptionEvents
import subscription.ClosedEvent
import subscription.ConfigInitializer
import subscription.DismissedEvent
import subscription.ScreenOpenedEvent
import subscription.SubscriptionFragment

internal class SubscriptionActivity2 : BaseActivity(R.layout.paywall_activity) {

    private val configLazy = lazy(ConfigInitializer<SubscriptionConfig2>(this, "KEY_CONFIG"))

    /**
     * Every call to finish emits ClosedEvent and then DismissedEvent, in that order.
     */
    override fun finish() {
        SubscriptionEvents.flow.f(ClosedEvent)
        SubscriptionEvents.flow.f(DismissedEvent)

        super.finish()
    }

    /**
     * Night mode, theme and system bar style are applied before super.onCreate, so the layout is
     * inflated with them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val config by configLazy
        delegate.localNightMode = if (config.darkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        setTheme(config.theme)

        val darkScrim = Color.BLACK
        // In the light theme, the black scrim is used where the system cannot draw dark bar icons.
        val style = when {
            config.darkTheme -> SystemBarStyle.dark(Color.TRANSPARENT)
            else -> SystemBarStyle.light(Color.TRANSPARENT, darkScrim)
        }

        enableEdgeToEdge(style, style)
        super.onCreate(savedInstanceState)

        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // the opened event is not sent again.
        if (savedInstanceState == null) {
            SubscriptionEvents.flow.f(ScreenOpenedEvent(config.type))

            supportFragmentManager.commit {
                val fragment = SubscriptionFragment()
                fragment.config = config
                f(fragment, R.id.container)
            }
        }
    }

    companion object
}
