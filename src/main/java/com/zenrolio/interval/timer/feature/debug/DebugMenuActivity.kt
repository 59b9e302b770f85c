/*
 * Hosts the debug menu screen. It serves its own Hilt activity component through
 * generatedComponent. onCreate registers a theme listener, inflates the layout, colours the
 * container and applies window insets to it.
 */
package com.zenrolio.interval.timer.feature.debug

import android.os.Bundle
import android.view.View
import com.zenrolio.interval.timer.R
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.debug.settings.DebugMenuThemeListener
import app.debugmenu.PaddingInsetsHandler
import app.ui.utils.UiUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class DebugMenuActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // The component that the Hilt fragments of the menu (SettingsFragment2) are injected from.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is added before super.onCreate because context-available callbacks are
        // dispatched from within super.onCreate.
        addOnContextAvailableListener(DebugMenuThemeListener(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debugmenu)

        // The !! throws a NullPointerException at once if the layout has no container with this
        // id.
        val container = findViewById<View>(R.id.debug_menu_container)!!
        container.setBackgroundColor(getColor(R.color.debug_menu_background))
        UiUtils.setupWindowInsets(container, PaddingInsetsHandler(1))
    }
}
