/*
 * Acts as one adapter for many callback interfaces. Each method casts target to the type it needs,
 * so an instance only works for the callbacks that match the target it was built with. The main
 * path handles a remote-config result: it copies each key of the experiment into the experiment's
 * store, logs activation and per-key segments, and then marks the experiment applied. The property
 * delegate later reads those stored values back, with a default. The other methods forward to app
 * or library code, and kind only changes behaviour in handle.
 */
package app.timer.support

import app.abtest.AbTestExperiment
import app.abtest.KeyWithDefault
import app.actions.ConstantProvider
import analytics.AnalyticsHolder
import androidx.lifecycle.s_2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.main.MainActivity
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import common.ChannelFactory
import conditions.Condition
import experiment.Experiment
import app.experiment.ExperimentTracker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import listeners.RemoteConfigListener
import app.time2.DiscountPersonalization
import app.time2.NoPersonalization
import personalization.Personalization
import remoteconfig.LoggingClientImpl
import app.remoteconfig.RemoteConfigStorage
import subscription.DefaultSubscriptionConfigFactory

/**
 * Single callback class whose behaviour depends on [kind] and on the type of [target].
 */
class ForwardingHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Transformer<Any?, Any?>, RemoteConfigListener, ReadOnlyProperty<Experiment, String>, OnSuccessListener<Any?>,
    Condition, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * This constructor always sets kind to 2 and does not keep owner.
     */
    constructor(experiment: Experiment, owner: s_2) : this(experiment, 2)

    override fun onResult(config: RemoteConfigStorage) {
        val experiment = target as Experiment
        val keysByExperiment = ExperimentTracker.keysByExperiment
        // Map.getValue throws NoSuchElementException if no keys are registered for the experiment.
        for (key in keysByExperiment.getValue(experiment)) {
            // The value is read under the resolved key but stored under the original key, which is
            // the key getValue below looks up.
            val resolvedKey = ExperimentTracker.resolveLocalKey(experiment, key)
            experiment.store.putString(key, config.getString(resolvedKey))
        }

        val abTest = AbTestExperiment(experiment.activate(), ChannelFactory.variantLabel(experiment), experiment.targetUsers())
        AnalyticsHolder.get().analytics.log(abTest.activate())

        // This loop runs only after every key has been stored. Keys with no stored value are
        // skipped and log no segment.
        for (key in keysByExperiment.getValue(experiment)) {
            val variant = experiment.store.get(key) ?: continue
            val trackClick = abTest.trackSegment(variant)
            AnalyticsHolder.get().analytics.log(trackClick)
        }

        ConstantProvider(18).invoke()
        // The experiment is marked applied only after all of its analytics events have been
        // logged.
        ExperimentTracker.markApplied(experiment)
    }

    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
    }

    override fun isMet(): Boolean {
        return (target as MainActivity).finished
    }

    fun getSubscriptionConfig(): SubscriptionConfig {
        val app = target as TimerApplication
        val factory = app.subscriptionFactory
        val dataProvider = app.personalizationDataProvider

        val data = dataProvider.getSurveyAnswer()
        // A null survey answer selects NoPersonalization; any answer is wrapped in
        // DiscountPersonalization.
        val personalizationData: Personalization = if (data != null) DiscountPersonalization(data) else NoPersonalization
        // The factory must be a DefaultSubscriptionConfigFactory, or the cast fails.
        return (factory as DefaultSubscriptionConfigFactory).createSubscriptionConfig(app, "", personalizationData)
    }

    override fun getValue(that: Experiment, property: KProperty<*>): String {
        val key = target as KeyWithDefault
        // A key that is missing from the store also falls back to defaultValue.
        val serviceValue = that.store.get(key.key)
        // An empty stored value falls back to the default.
        return if (serviceValue != null && serviceValue.isNotEmpty()) serviceValue else key.defaultValue
    }

    override fun handle(provider: Provider<Any?>) {
        // Kind 6 forwards to the native component proxy. Every other kind goes to the
        // remote-config proxy, with target cast to the listener type.
        when (kind) {
            6 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onSuccess(result: Any?) {
        val loggingClient = target as LoggingClientImpl
        loggingClient.invoke(result)
    }

    /**
     * The SuccessContinuation overload receives the result value directly. The Continuation
     * overload below receives the whole task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.a(target as Runnable, task)
    }
}
