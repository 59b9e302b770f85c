/*
 * Maps an integer version to a provided value. Some codes build a fresh subscription view factory
 * or state holder on each call, and others return a shared object, a system service or a fixed
 * value. Code 13 throws, and every unlisted code, negatives included, returns Unit.
 */
package app.dialog2

import android.app.AlarmManager
import androidx.core.content.ContextCompat
import app.core.App
import app.workout.featured.TouchEvent
import app.userinteraction.SubscriptionViewSelector
import app.userinteraction.ToggleViewFactory
import app.platform.PlatformWrapper
import app.platform.StatusHolder
import animation2.ShimmerState
import app.state.SaveableStates
import app.ui.layout.DiscountSubscriptionView
import app.ui.layout.FeatureListSubscriptionView
import app.ui.layout.StandardSubscriptionViewFactory
import app.ui.layout.WinBackSubscriptionViewFactory
import app.text.FontDefaults
import app.timer.TimerComponents
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers

internal class ProviderFactory(
    private val version: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (version) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> StandardSubscriptionViewFactory()
            4 -> FeatureListSubscriptionView()
            5 -> DiscountSubscriptionView()
            6 -> WinBackSubscriptionViewFactory()
            7 -> ToggleViewFactory()
            8 -> SubscriptionViewSelector()
            9 -> Unit
            10 -> Unit
            11 -> Unit
            // Returns the ShimmerState object itself, the same reference on every call, unlike the
            // constructor calls above.
            12 -> ShimmerState
            13 -> throw IllegalStateException("Unexpected call to default provider")
            // The read still forces any first-access initialization of the holder, and Unit is
            // what the caller receives.
            14 -> {
                // the value is read but not used
                PlatformWrapper.value
                Unit
            }
            15 -> {
                // the value is read but not used
                StatusHolder.value
                Unit
            }
            16 -> {
                // the value is read but not used
                StatusHolder.value
                Unit
            }
            // Looks up AlarmManager from the application instance, turning a null result into an
            // IllegalStateException instead of returning null.
            17 -> ContextCompat.getSystemService(App.getInstance(), AlarmManager::class.java)
                ?: throw IllegalStateException("The service AlarmManager could not be retrieved.")
            18 -> CrashlyticsWorkers.Companion.b()
            // Builds a new list of every TouchEvent entry except EMPTY, compared by identity, in
            // declaration order.
            19 -> TouchEvent.entries.filterNot { it === TouchEvent.EMPTY }
            20 -> Unit
            21 -> Unit
            22 -> SaveableStates()
            23 -> {
                // the value is read but not used
                TimerComponents.animationSpec
                0.33f
            }
            24 -> {
                // the value is read but not used
                FontDefaults.compositionLocal
                // This code yields null rather than Unit, so callers get an actual null value.
                null
            }
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
