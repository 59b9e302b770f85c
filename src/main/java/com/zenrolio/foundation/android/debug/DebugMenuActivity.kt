/*
 * Shows the debug menu layout and, once the activity is created, passes its container view to
 * UiUtils.setupWindowInsets with a PaddingInsetsHandler.
 */
package com.zenrolio.foundation.android.debug

import app.debugmenu.PaddingInsetsHandler
import android.os.Bundle
import android.view.View
import app.ui.utils.UiUtils
import base.BaseActivity

public class DebugMenuActivity : BaseActivity(R.layout.activity_debugmenu) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the layout lacks this id.
        val rootView: View = findViewById<View>(R.id.debug_menu_container)!!
        UiUtils.setupWindowInsets(rootView, PaddingInsetsHandler(0))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
