/*
 * Runs the onboarding flow as a Compose activity, with Hilt wiring supplied by hand: it exposes
 * its own component manager and view-model factory and triggers injection once a context is
 * available. The screen content comes from OnboardingComposables. Navigation events come from
 * FlowViewModel's routes, which observeFlows collects only while the activity is at least STARTED
 * and passes to handleRoute. A route either finishes this activity, finishes every activity in the
 * task's affinity, or asks the injected InAppController to show the subscription screen for the
 * onboarding placement.
 */
package com.zenrolio.interval.timer.feature.onboarding

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.BaseViewModel
import app.billing.products.SubscriptionLauncher
import app.flags.InAppController
import app.flags.SubscriptionPlacement
import app.base.Route
import app.onboarding2.Close
import app.onboarding2.CloseAll
import app.onboarding2.FlowViewModel
import app.onboarding2.OnboardingComposables
import app.onboarding2.OnboardingViewModel
import app.onboarding2.ShowSubscription
import com.zenrolio.interval.timer.R
import app.startup.ActivityInitializer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@dagger.hilt.android.AndroidEntryPoint
class OnboardingActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val viewModel by viewModels<OnboardingViewModel>()
    @Inject
    lateinit var inAppController: InAppController
    private val flowViewModel by viewModels<FlowViewModel>()

    /**
     * Lazy, so the ActivityComponentManager is built on the first generatedComponent() call rather
     * than during construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        // Injection runs when the context becomes available, before onCreate.
        addOnContextAvailableListener(ActivityInitializer(this, 1))
    }

    /**
     * Wraps the base factory in Hilt's activity factory, so both viewModels delegates above can
     * create Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun setupContent() {
        setContent {
            OnboardingComposables.featureLambda()
        }
        // The base hook is called here directly because the override below does nothing, so it
        // runs once and only after setContent has installed the UI.
        super.onContentSet()
    }

    // Intentionally empty; the base implementation is invoked from setupContent().
    override fun onContentSet() {
    }

    override fun observeFlows() {
        super.observeFlows()

        flowViewModel.routes
            .onEach { handleRoute(it) }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    /**
     * Close ends only this activity and gets the slide-out transition from finish() below.
     * CloseAll also finishes the activities beneath it in the same affinity. The cast in
     * ShowSubscription requires the injected InAppController to implement SubscriptionLauncher;
     * otherwise it throws ClassCastException.
     */
    override fun handleRoute(route: Route) {
        when (route) {
            is Close -> finish()

            is ShowSubscription -> (inAppController as SubscriptionLauncher).showSubscription(
                this,
                SubscriptionPlacement.ONBOARDING.value
            )

            is CloseAll -> finishAffinity()
        }
    }

    override fun getState(): BaseViewModel {
        return viewModel
    }

    /**
     * Each finish(), including the one from the Close route, sets this activity to exit with
     * slide_out_down and the revealed activity to enter with stay.
     */
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    override fun isDarkTheme(): Boolean = true
}
