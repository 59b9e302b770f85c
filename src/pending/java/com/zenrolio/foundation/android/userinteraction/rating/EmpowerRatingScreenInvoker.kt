/*
 * When invoked with an A_2 value, which it ignores, it creates the shared ProcessLock instance if
 * none exists. It then synchronizes on that instance with an empty block and passes the screen's
 * binding and its stored index to EmpowerRatingScreen.updateState.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Process
import androidx.lifecycle.A_2
import process.ProcessLock

internal class EmpowerRatingScreenInvoker(
    private val screen: EmpowerRatingScreen,
    private val index: Int,
) : Function1<A_2, Unit> {
    override fun invoke(it: A_2) {
        // Lazily creates the shared lock on first use
        if (ProcessLock.instance == null) {
            val lock = ProcessLock()
            Process.myUid()
            ProcessLock.instance = lock
        }
        synchronized(ProcessLock.instance!!) {}
        EmpowerRatingScreen.updateState(screen.binding, index)
    }
}
