/*
 * Wraps a CompletionListener as a Runnable. Mode 0 completes at once; any other mode may first
 * show a debug toast with the elapsed ads start-up time, and then completes.
 */
package app.ads.init

import app.context.AppContext
import callbacks.CompletionListener
import app.debugmenu.DebugMenu
import app.startup2.ToastHelper
import app.time.TimeUtils
import java.util.Locale

class InitRunnable(private val task: CompletionListener, private val mode: Int) : Runnable {
    override fun run() {
        when (mode){
            0 ->{
                task.onComplete()
            }
            else ->{
                if (DebugMenu.isEnabled && DebugMenu.startupAdsEnabled) {
                    // The shared flag is set before showing, so later runs skip the toast; nothing
                    // here clears it.
                    if (!ToastHelper.toastShowing) {
                        ToastHelper.toastShowing = true
                        // Elapsed time is current uptime minus ToastHelper.lastToastTime, e.g.
                        // 1500 - 200 gives "took 1300 ms".
                        val text: String = String.format(Locale.getDefault(), "Ads stack initialization took %d ms", *arrayOf<Any>(TimeUtils.uptimeMillis() - ToastHelper.lastToastTime))
                        ToastHelper.showToast(AppContext.get(), text)
                        DebugMenu.addEntry(DebugMenu.performance, text)
                    }
                }
                task.onComplete()
            }
        }
    }
}
