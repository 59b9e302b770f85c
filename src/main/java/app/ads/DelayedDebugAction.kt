package app.ads

import app.debugmenu.DebugMenu

/**
 * Run on the main looper six seconds after the ads are initialized in debug runs: lists the ad
 * test switches in the debug menu's ads category.
 */
class DelayedDebugAction : Runnable {
    override fun run() {
        DebugMenu.addItem(DebugMenu.ads, "Test ads", "banner=${DebugMenu.isTestBannerAds} appOpen=${DebugMenu.isTestAppOpenAds}")
    }
}
