/*
 * Hosts a Compose preview screen for a workout and turns the view model's routes into navigation.
 * On attach, ensureContext wraps the host context, and inject builds BraveTiaNavigator from the
 * fragment component once. handleRoute then uses that navigator to close the screen or open the
 * exercise screen, or starts the timer-result launcher. The context wrapper, the lazily made
 * component manager and the injected flag are the state these steps share, so routes are expected
 * only after attach.
 */
package com.zenrolio.interval.timer.feature.workout.featured

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.ActionGoToExerciseScreen
import app.di.FragmentComponent
import app.base.BaseFragment
import app.navigation.provider.RootNavControllerFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.internal.DoubleCheck
import app.ui.util.createComposeView
import featurednavigation.BraveTiaNavigator
import bravetia.BackRoute
import app.timer.workout.ExerciseScreen
import bravetia.OpenResultRoute
import app.timer.workout.WorkoutPreviewViewModel
import app.base.Route
import app.util2.registerForTimerResult

class BraveTiaFragment : BaseFragment<WorkoutPreviewViewModel, BraveTiaNavigator>(), GeneratedComponentManager<Any?> {
    /**
     * Created once by ensureContext from the host context; getContext and the Activity onAttach
     * check both read it.
     */
    private var contextWrapper: ContextWrapper? = null

    /**
     * Set from the flag check in ensureContext; when that check returned true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private var hasCustomContext = false

    /**
     * Built on the first generatedComponent call, with componentLock guarding that creation.
     */
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    private var injected = false

    override val uiModel: WorkoutPreviewViewModel by viewModels()

    /**
     * Started by OpenResultRoute with Unit; the Boolean delivered back decides whether uiModel
     * refreshes, and false is ignored.
     */
    private val resultLauncher = registerForTimerResult<Boolean> {
        // DispatchLambda 11: a finished workout refreshes the preview.
        if (it) {
            uiModel.refresh()
        }
    }

    override fun handleRoute(route: Route) {
        // The base class sees every route first; routes not matched below get no extra handling
        // here.
        super.handleRoute(route)
        when (route) {
            is BackRoute -> {
                navigator.closer.close()
            }

            is ExerciseScreen -> {
                val featuredNavigator = navigator
                // navController is a DoubleCheck lazy, so the first get asks
                // RootNavControllerFactory for the activity's controller and later gets reuse that
                // result.
                featuredNavigator.navController.get()
                    .navigate(ActionGoToExerciseScreen(route.workout, route.exercise))
            }

            is OpenResultRoute -> {
                resultLauncher.launch(Unit)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        PreviewContent()
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock so a thread that waited does not replace a manager
                // another thread has just built.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before any host context exists this returns null; once attached, callers get the
        // component-aware wrapper rather than the plain host context.
        return if (super.getContext() == null && !hasCustomContext) {
            null
        } else {
            ensureContext()
            return contextWrapper
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater into a wrapper bound to this fragment, so views it inflates see that
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Fails if a repeat attach comes from a different activity than the one behind the
        // existing wrapper; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.",
        )
        ensureContext()
        inject()
    }

    override fun onAttach(context: Context) {
        // Both onAttach overloads may run for one attach; the null check in ensureContext and the
        // injected flag turn the second pass into a no-op.
        super.onAttach(context)
        ensureContext()
        inject()
    }

    private fun ensureContext() {
        if (contextWrapper == null) {
            // Built from the host context, so this must run after super.onAttach has set that
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Builds the navigator from the fragment component, once per fragment.
    private fun inject() {
        if (!injected) {
            injected = true
            // The component must be both BraveTiaComponent and FragmentComponentImpl, or
            // this cast throws.
            val component = generatedComponent() as FragmentComponent
            navigator = BraveTiaNavigator(
                DoubleCheck.lazy(RootNavControllerFactory.provide(component.activityComponent.activity)),
                BraveTiaNavigator.Closer(component.fragment),
            )
        }
    }
}
