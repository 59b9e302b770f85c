package com.zenrolio.interval.timer.feature.workout.featured

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.FragmentComponentImpl
import app.OpenExerciseDirections
import app.base.BaseFragment
import component.ComponentOwner
import app.ui.util.createComposeView
import extensions.invokeWithUnit
import featurednavigation.BraveTiaNavigator
import bravetia.BackRoute
import app.timer.workout.ExerciseScreenArgs
import bravetia.BraveTiaComponent
import bravetia.OpenResultRoute
import app.timer.workout.WorkoutPreviewViewModel
import injection.FragmentComponentHolder
import injection.FragmentContext
import module.CloserProvider
import provider.MemoizedProvider
import app.base.Route
import util.checkState
import util.registerActivityResult
import viewmodel.createFragmentViewModel

class BraveTiaFragment : BaseFragment(), ComponentOwner<Any?> {
    private var contextWrapper: FragmentContext? = null

    private var hasCustomContext = false

    private var componentManager: FragmentComponentHolder? = null
    private val componentLock = Any()

    private var injected = false

    override val uiModel: WorkoutPreviewViewModel by viewModels()

    /**
     * Registered when the fragment is constructed. When the launched activity returns, an empty
     * bundle is posted under ResultKey for whoever listens for the fragment result.
     */
    private val resultLauncher = registerActivityResult {
        setFragmentResult(WorkoutSelectorViewModel.ResultKey, bundleOf())
    }

    override fun handleRoute(route: Route) {
        // Base routing runs first. Routes not matched below get only that handling.
        super.handleRoute(route)
        when (route) {
            is BackRoute -> {
                (navigator as BraveTiaNavigator).closer.close()
            }

            is ExerciseScreenArgs -> {
                val featuredNavigator = navigator as BraveTiaNavigator
                // The nav controller comes through a memoized lazy provider, so it is first
                // fetched when a route actually navigates.
                featuredNavigator.navController.get()
                    .navigate(OpenExerciseDirections(route.workout, route.exercise))
            }

            is OpenResultRoute -> {
                resultLauncher.invokeWithUnit()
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
        // Double-checked locking ensures the holder is created at most once, even if threads race
        // here.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }
        return componentManager?.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, null is returned unless a custom context was recorded. Otherwise the
        // wrapper is built on demand and returned instead of the base context.
        return if (super.getContext() == null && !hasCustomContext) {
            null
        } else {
            ensureContext()
            return contextWrapper
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return createFragmentViewModel(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment see the FragmentContext wrapper, not the inflater's own
        // context.
        return layoutInflater.cloneInContext(FragmentContext(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching to
        // a different activity fails this check.
        checkState(
            contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.",
        )
        ensureContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        inject()
    }

    private fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContext(super.getContext(), this)
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Builds the navigator from the fragment component, once per fragment.
    private fun inject() {
        if (!injected) {
            // The flag is set before building so that both onAttach overloads build the navigator
            // only once.
            injected = true
            // The component must be both BraveTiaComponent and FragmentComponentImpl, or
            // this cast throws.
            val component = generatedComponent() as BraveTiaComponent as FragmentComponentImpl
            navigator = BraveTiaNavigator(
                MemoizedProvider.lazy(component.activityComponent.navControllerProvider),
                CloserProvider.provide(component.fragment),
            )
        }
    }
}
