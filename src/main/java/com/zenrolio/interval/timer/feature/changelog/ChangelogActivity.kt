/*
 * Shows the changelog screen in Compose on a transparent window and acts on routes from its view
 * model. Hilt wiring is done by hand. The activity exposes its component, takes InAppController
 * from the application component once the context is available, and supplies Hilt's factory so
 * ChangelogViewModel can be injected. A close route finishes with a slide-down exit, and a
 * subscription route opens the subscription flow for the what's-new placement.
 */
package com.zenrolio.interval.timer.feature.changelog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.BaseActivity
import com.zenrolio.interval.timer.R
import dagger.hilt.android.AndroidEntryPoint
import app.flags.InAppController
import app.flags.SubscriptionPlacement
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.base.Route
import app.base.BaseViewModel
import app.compat.WorkoutTheme
import app.screens.ChangelogScreen
import app.billing.products.SubscriptionLauncher
import app.whatsnew.ChangelogViewModel
import whatsnew.CloseRoute
import whatsnew.SubscriptionRoute

@AndroidEntryPoint
class ChangelogActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Built lazily on the first generatedComponent call, which comes from the context-available
     * listener.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        // Injection runs when the context becomes available, before onCreate.
        addOnContextAvailableListener {
            inAppController = (generatedComponent() as ActivityComponent).applicationComponent.inAppControllerProvider.get() as InAppController
        }
    }

    /**
     * Wraps the default factory in Hilt's activity factory so that viewModels() can build injected
     * view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: ChangelogViewModel by viewModels()

    override fun getState(): BaseViewModel = viewModel

    @Inject
    lateinit var inAppController: InAppController

    // Left empty here; the base implementation is called from setupContent
    override fun onContentSet() {
    }

    override fun setupContent() {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContent { WorkoutTheme { ChangelogScreen() } }
        // Runs only after setContent, so the base hook sees the Compose content in place.
        super.onContentSet()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit uses the slide-down animation instead of the
        // default transition.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down_animation)
    }

    override fun handleRoute(route: Route) {
        // Routes other than CloseRoute and SubscriptionRoute fall through with no action.
        when (route) {
            is CloseRoute -> {
                finish()
            }

            is SubscriptionRoute -> {
                (inAppController as SubscriptionLauncher).showSubscription(
                    this,
                    SubscriptionPlacement.PRO_WHATS_NEW.value
                )
            }
        }
    }
}
