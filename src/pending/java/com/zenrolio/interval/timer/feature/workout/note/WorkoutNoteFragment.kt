package com.zenrolio.interval.timer.feature.workout.note

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.x0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.FragmentComponentImpl
import app.base.BaseFragment
import component.ComponentOwner
import compose.createComposeView
import injection.FragmentComponentHolder
import injection.FragmentContext
import module.CloserProvider
import notenavigation.WorkoutNoteNavigator
import route.Route
import util.checkState
import viewmodel.createFragmentViewModel
import workoutnote.FinishWorkoutRoute
import workoutnote.WorkoutFinishViewModel
import workoutnote.WorkoutNoteComponent

class WorkoutNoteFragment : BaseFragment(), ComponentOwner<Any?> {
    private var contextWrapper: FragmentContext? = null

    private var hasCustomContext = false

    private var componentManager: FragmentComponentHolder? = null
    private val componentLock = Any()

    private var injected = false

    override val uiModel: WorkoutFinishViewModel by viewModels()

    override fun handleRoute(route: Route) {
        // Base routing runs first. Any route other than FinishWorkoutRoute gets only that
        // handling.
        super.handleRoute(route)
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
        // Double-checked locking ensures the holder is created at most once, even under concurrent
        // calls.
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
        // lazily built wrapper is returned.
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
        // Inflated views receive the FragmentContext wrapper as their context.
        return layoutInflater.cloneInContext(FragmentContext(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // An existing wrapper must come from the same activity. Attaching to another activity
        // fails here.
        checkState(
            contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.",
        )
        ensureContext()
        inject()
    }

    override fun onAttach(context: Context) {
        // Both onAttach overloads may run. ensureContext and inject each guard themselves, so
        // repeats do nothing.
        super.onAttach(context)
        ensureContext()
        inject()
    }

    private fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContext(super.getContext(), this)
            hasCustomContext = x0_2.P(super.getContext())
        }
    }

    // Builds the navigator from the fragment component, once per fragment.
    private fun inject() {
        if (!injected) {
            // The flag is set first so a second attach callback does not rebuild the navigator.
            injected = true
            // The component must be both WorkoutNoteComponent and FragmentComponentImpl, or this
            // cast throws.
            val component = generatedComponent() as WorkoutNoteComponent as FragmentComponentImpl
            navigator = WorkoutNoteNavigator(CloserProvider.provide(component.fragment))
        }
    }
}
