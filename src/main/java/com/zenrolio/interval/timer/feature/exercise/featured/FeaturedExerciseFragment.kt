/*
 * Shows the exercise detail view model as a Compose VideoScreen inside a fragment that builds and
 * holds its own Hilt component. The component manager is created lazily under a lock, and both the
 * fragment context and its layout inflater are wrapped so that lookups made through them reach
 * that component. Either attach overload wraps the context first and then, on the first attach
 * only, builds a FragmentNavigator from the component's fragment scope. After the base class
 * handles a route, an ExerciseDetailRoute also makes the router go back.
 */
package com.zenrolio.interval.timer.feature.exercise.featured

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.fragment.app.viewModels
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import app.ui.util.VideoScreen
import exercisedetail.ExerciseDetailRoute
import app.exercise.detail.ExerciseDetailViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.FragmentComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import navigation.FragmentNavigator
import app.base.Route
import di.provider.FragmentScopeProvider
import app.base.BaseFragment
import dagger.hilt.internal.Preconditions
import app.ui.util.createComposeView

class FeaturedExerciseFragment : BaseFragment<ExerciseDetailViewModel, FragmentNavigator>(),
    GeneratedComponentManager<Any?>{

    /**
     * Volatile, so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock again.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentLock = Any()

    override val uiModel: ExerciseDetailViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the wrapped context rather than the plain
        // activity context.
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    var contextWrapper: ContextWrapper? = null

    var hasBaseContext = false

    var injected = false

    override fun getContext(): Context? {
        // Before attach this returns null, unless hasBaseContext was set, in which case the
        // wrapper made earlier is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initContext()
        return contextWrapper
    }

    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Records whether the get-context fix is disabled; when true, getContext keeps
            // returning the wrapper even once super.getContext is null.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Sets up the navigator from the fragment component, only on the first attach
    fun injectOnce() {
        // Both onAttach overloads call this, so the flag keeps the navigator from being built
        // twice.
        if (injected) {
            return
        }
        injected = true
        // The cast throws if the generated component is not a FragmentComponent.
        val component = generatedComponent() as FragmentComponent
        component.let {
            navigator = FragmentNavigator(
                FragmentScopeProvider.provideFragmentScope(
                    it.fragment
                )
            )
        }
    }

    override fun handleRoute(route: Route) {
        super.handleRoute(route)
        if (route is ExerciseDetailRoute) {
            (navigator as FragmentNavigator).router.goBack()
        }
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            // Second null check inside the lock so that two threads racing past the first check
            // still create only one manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = contextWrapper
        // Fails when an existing wrapper belongs to a different activity, for example when a
        // retained fragment is attached again.
        Preconditions.checkState(
            wrapperContext == null || FragmentComponentManager.findActivity(
                wrapperContext
            ) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        // The context is wrapped before injection, which needs the component built from this
        // fragment.
        initContext()
        injectOnce()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectOnce()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole UI is a Compose view driven by uiModel, with no XML layout.
        return createComposeView { VideoScreen(uiModel) }
    }
}
