package app.timer.feature

import Ic.g0_2
import S1.Z_2
import S1.j0_2
import S1.k
import S1.l_2
import S1.t_2
import T1.b_2
import android.content.Intent
import android.os.Build
import androidx.compose.animation.core.Animatable
import app.actions.NotifierAction
import app.callbacks.NotifierCallback
import app.data.SettingsReader
import app.intents.PendingIntentFactory
import app.notifications.NotificationModel
import app.timer.core.Timer
import app.timer.notifications.TimerNotificationManager
import app.timer.state.TimerState
import app.ui.AttributeChangedCollector
import app.ui.SettingsLoader
import app.ui.state.VisibilityState
import com.zenrolio.interval.timer.feature.notifications.DefaultTimerNotifier
import com.zenrolio.interval.timer.feature.notifications.NotificationEvents
import com.zenrolio.interval.timer.feature.notifications.NotificationRemoteViews
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Runs one of several suspending blocks on [captured], selected by [caseId].
 */
class NotificationUpdateCoroutine(
    private val captured: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Picks a block by caseId; any id outside 0..7 falls through to the SettingsReader branch, and
     * a captured value of the wrong type throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
            when (caseId) {
                0 -> (captured as TimerViewModel).settingsRepository.getSettings()
                // Suspends until the flow completes, dropping every value, then yields Unit.
                1 -> {
                    (captured as Flow<*>).collect()
                    Unit
                }
                2 -> (captured as Timer).settingsRepository.getSettings()
                3 -> {
                    val collector = captured as AttributeChangedCollector
                    // Collecting this flow never completes
                    collector.eventSource().events().collect(g0_2(collector, 4))
                }
                4 -> (captured as SettingsLoader).settingsRepository.getSettings()
                5 -> {
                    val viewModel = captured as NotificationModel
                    val settings = viewModel.settingsRepository.getSettings()
                    // && binds tighter than ||, so uiState.isVisible alone makes it visible even
                    // when the toggle is off or the feature is hidden.
                    VisibilityState(
                        viewModel.featureToggle.isEnabled() && !settings.features.isHidden || settings.uiState.isVisible,
                        !settings.features.isLocked,
                    )
                }
                // Suspends until the value reaches 0f; an interrupting animation cancels this
                // call.
                6 -> {
                    (captured as Animatable<Float, *>).animateTo(0f)
                    Unit
                }
                7 -> {
                    val manager = captured as TimerNotificationManager
                    val notifier = manager.notifier
                    val notificationManager = manager.notificationManager
                    // Takes one snapshot of progress, so each invocation builds at most one
                    // notification.
                    val model = manager.observeTimerUseCase.progressFlow.first()
                    // In the foreground the notification is removed, and with notifications
                    // disabled nothing is posted at all.
                    if (manager.appForegroundStateMonitor.foreground.value) {
                        // Same id as the notify call below, so this removes exactly the
                        // notification this block posts.
                        notificationManager.b.cancel(null, 2147483645)
                        (notifier as DefaultTimerNotifier).onNotificationCancelled()
                    } else if (notificationManager.b.areNotificationsEnabled()) {
                        val timerNotifier = notifier as DefaultTimerNotifier
                        val views = NotificationRemoteViews(
                            timerNotifier.context,
                            model,
                            timerNotifier.viewStyle,
                            timerNotifier.formatter.format(model),
                            NotifierCallback(timerNotifier, 13),
                            NotifierAction(timerNotifier, 19),
                        )
                        val context = timerNotifier.context
                        val stackBuilder = j0_2.f(context)
                        val activityClass = timerNotifier.activityClass
                        stackBuilder.e(activityClass)
                        stackBuilder.a(Intent(context, activityClass))
                        val contentIntent = stackBuilder.g(67108864)!!
                        val toggleIntent = PendingIntentFactory.create(0, 7, NotificationEvents.toggleIntent(context))
                        val state = model.state
                        val toggleTitle = if (state == TimerState.PAUSED) {
                            context.getString(2131952330)
                        } else {
                            context.getString(2131952331)
                        }
                        val toggleAction = t_2.a_2(0, toggleTitle, toggleIntent)
                        val builder = t_2.d_2(context, "TIMER_NOTIFICATION_CHANNEL")
                        builder.r()
                        builder.q()
                        builder.t()
                        builder.f(false)
                        builder.s(1)
                        builder.g()
                        builder.y()
                        builder.p()
                        builder.o()
                        builder.v()
                        // An expired timer shows plain text without the toggle action or custom
                        // views.
                        if (state == TimerState.EXPIRED) {
                            builder.m(context.getString(2131951925))
                            builder.l(context.getString(2131951940))
                        } else {
                            builder.b(toggleAction)
                            builder.j(views)
                        }
                        builder.k(contentIntent)
                        builder.w(t_2.f_2())
                        builder.u(2131231138)
                        builder.i(b_2.getColor(context, 2131100634))
                        val notification = builder.c()

                        // Channel id must match the one given to the builder above, or the
                        // notification is posted to a channel this code never creates.
                        val channelBuilder = l_2("TIMER_NOTIFICATION_CHANNEL", 3)
                        val channelContext = timerNotifier.context
                        channelBuilder.b(channelContext.getString(2131951660))
                        channelBuilder.e()
                        channelBuilder.c()
                        channelBuilder.d()
                        val channelCompat = channelBuilder.a()
                        val channelManager = Z_2(channelContext)
                        val channel = channelCompat.a()
                        // Notification channels exist only from API 26, so older devices skip
                        // creation.
                        if (Build.VERSION.SDK_INT >= 26) {
                            k.c(channelManager.b, channel)
                        }
                        // Reusing the fixed id replaces the previous timer notification instead of
                        // stacking a new one.
                        notificationManager.a(2147483645, notification)
                    }
                    Unit
                }
                else -> (captured as SettingsReader).settingsRepository.getSettings()
            }
}
