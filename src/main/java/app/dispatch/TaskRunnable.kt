/*
 * Packs eleven numbered actions and a fallback into one Runnable. The constructor captures a kind
 * and two untyped values, and run() picks the branch by kind and casts both values to the types
 * that branch needs. Callers must pair each kind with values of matching types, because a mismatch
 * only shows up at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import android.content.Context
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher as OnBackPressedCallback
import app.analytics3.FirebaseLogger
import app.logging.RemoteConfigValue
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import app.flow2.FetchSettings
import app.flow2.MainThreadTask
import app.util3.HandlerEventLogger as Logger
import app.main.tabs.BottomNavigationItem
import app.observers.ActionCallback
import app.ui.DeferredAction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.room.TransactionExecutor as FocusTargetNode2
import com.zenrolio.interval.timer.feature.main.fragment.BottomNavigationController
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import lifecycle.WindowDrawListener

/**
 * Runs one of several deferred actions, selected by [kind], on the two captured values.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Each run performs only the branch for kind. A null or wrongly typed capture makes that
     * branch's cast throw before its call is made.
     */
    override fun run() {
        when (kind) {
            0 -> RolloutsStateSubscriptionsHandler.publishTo(
                first as RolloutsStateSubscriber,
                second as RolloutsState,
            )
            // Resumes the delayed coroutine on the dispatcher's own thread without a new dispatch.
            1 -> @OptIn(ExperimentalCoroutinesApi::class) with(first as CancellableContinuation<Unit>) {
                (second as CoroutineDispatcher).resumeUndispatched(Unit)
            }
            2 -> (first as MainThreadTask).execute(
                second as FetchSettings,
            )
            3 -> {
                val command = first as Runnable
                val executor = second as FocusTargetNode2
                // The try/finally makes scheduleNext run whether or not the command throws, so a
                // failing command still lets the executor move on. The command's exception still
                // propagates out of run afterwards.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            4 -> {
                val controller = first as BottomNavigationController
                val item = second as BottomNavigationItem
                // Assigning the property is the whole action. Anything the controller does on
                // selection happens inside its setter.
                controller.selectedItem = item
            }
            // ComponentActivity.addObserverForBackInvoker is private: its body, through public API.
            5 -> (first as ComponentActivity).let { activity ->
                activity.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
                        (second as OnBackPressedCallback).setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                    }
                })
            }
            6 -> {
                val context = first as Context
                val logger = second as FirebaseLogger
                // ProcessLifecycleOwner.get() returns the single lifecycle for the whole
                // application process. The observer therefore follows the app's foreground and
                // background changes rather than those of a single screen.
                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                val action = DeferredAction(19, context, logger)
                // Registers the action with the process-wide lifecycle
                lifecycle.addObserver(ActionCallback(action, 0))
            }
            7 -> CrashlyticsCore.doBackgroundInitialization(
                first as CrashlyticsCore,
                second as SettingsProvider,
            )
            // Only the key of the map entry is used, as the handler, and the entry's value is
            // ignored. The handler receives the second capture as its event.
            8 -> ((first as Map.Entry<*, *>).key as EventHandler<Any?>).handle(
                second as Event<Any?>,
            )
            9 -> UserMetadata.writeRolloutState(
                first as UserMetadata,
                second as List<*>,
            )
            10 -> {
                val listener = first as WindowDrawListener
                val window = second as Window
                // ViewTreeObserver methods throw IllegalStateException once the observer is no
                // longer alive, so removal is attempted only while it is alive.
                if (window.decorView.viewTreeObserver.isAlive) {
                    window.decorView.viewTreeObserver.removeOnDrawListener(listener)
                }
            }
            else -> {
                val logger = first as Logger
                val value = second as RemoteConfigValue
                // Every kind other than 0 to 10 lands here. It shows the string form of the remote
                // config value as a short toast, using the logger's context.
                Toast.makeText(logger.context, value.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
