/*
 * Hosts the Compose screen shown when a workout is done, and closes itself when the view model
 * emits FinishWorkoutRoute. Attaching wraps the host context and runs inject once, which builds
 * WorkoutNoteNavigator around a closer for this fragment taken from the fragment component.
 * handleRoute later uses that closer. The wrapper, the component manager and the injected flag are
 * shared by getContext, the inflater and both onAttach overloads.
 */
package com.zenrolio.interval.timer.feature.workout.note

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponent
import app.base.BaseFragment
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.util.createComposeView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import module.CloserProvider
import notenavigation.WorkoutNoteNavigator
import app.base.Route
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import workoutnote.FinishWorkoutRoute
import workoutnote.WorkoutFinishViewModel

class WorkoutNoteFragment : BaseFragment<WorkoutFinishViewModel, WorkoutNoteNavigator>(), GeneratedComponentManager<Any?> {
    private var contextWrapper: ContextWrapper? = null

    /**
     * Once the flag check in ensureContext returns true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    private var hasCustomContext = false

    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    private var injected = false

    /**
     * Resolved lazily through defaultViewModelProviderFactory below, so the first read uses that
     * component-backed factory.
     */
    override val uiModel: WorkoutFinishViewModel by viewModels()

    override fun handleRoute(route: Route) {
        super.handleRoute(route)
        // Any other route is left to the base class, which has already seen it.
        when (route) {
            is FinishWorkoutRoute -> {
                (navigator as WorkoutNoteNavigator).closer.close()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        WorkoutNoteComposables.DoneScreen()
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Rechecked under the lock so a thread that waited keeps the manager another
                // thread built.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only before any host context exists; otherwise the component-aware wrapper
        // is returned.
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
        // Inflated views get a context wrapper tied to this fragment rather than the bare host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A repeat attach must come from the same activity found behind the existing wrapper, or
        // this fails.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.",
        )
        ensureContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either overload may run, and both may run for a single attach; the guards in
        // ensureContext and inject make repeats no-ops.
        ensureContext()
        inject()
    }

    private fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Builds the navigator from the fragment component, once per fragment.
    private fun inject() {
        if (!injected) {
            // Set before building, so a second attach never builds a second navigator.
            injected = true
            val component = generatedComponent() as FragmentComponent
            navigator = WorkoutNoteNavigator(CloserProvider.provide(component.fragment))
        }
    }
}
