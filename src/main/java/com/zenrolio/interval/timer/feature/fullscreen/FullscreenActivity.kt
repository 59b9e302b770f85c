/*
 * Activity that holds its own Hilt activity component and sets up the saved-state holder during
 * creation. A callback is registered in the constructor, and the component manager is created
 * lazily under a lock on first use. onCreate first sets the soft-input mode, then runs the base
 * creation; if that throws, the activity finishes and the process is killed, otherwise two
 * coroutines start in lifecycleScope. finish plays fixed transition animations, and onDestroy
 * clears the holder's extras.
 */
package com.zenrolio.interval.timer.feature.fullscreen

import base.BaseActivity
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.timer.control.FullscreenFlowCoroutine
import kotlinx.coroutines.launch
import app.debug.settings.ActivityInjector as ContextAvailableCallback
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.bravetia.WorkoutScreenState as ScreenState

class FullscreenActivity : BaseActivity(), GeneratedComponentManager<Any> {

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    lateinit var screenState: ScreenState

    val componentManagerLock = Any()

    var injectionDone = false

    init {
        // Registered in the constructor so the callback is in place before the context first
        // becomes available during creation.
        addOnContextAvailableListener(ContextAvailableCallback(this, 1))
    }

    override fun generatedComponent(): Any {
        return activityComponentManager().generatedComponent()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so these resource animations replace the default exit
        // transition.
        overridePendingTransition(
            2130771980,
            2130771981
        )
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The inner check under the lock keeps concurrent first calls from creating two
            // managers.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun createWithSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not a component holder, savedStateHandleHolder stays null and
        // onDestroy skips clearing.
        if (application is GeneratedComponentManagerHolder) {
            val holder = activityComponentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            // The holder needs creation extras until it becomes valid
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught", "ConstructorParameterNaming")
    override fun onCreate(savedInstanceState: Bundle?) {
        // API 30 and above uses ADJUST_NOTHING; older versions pan the window to keep the focused
        // field visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        try {
            createWithSavedStateHolder(savedInstanceState)
        } catch (e: Throwable) {
            // A failed creation is not recoverable, so the process is ended
            e.printStackTrace()
            finish()
            // killProcess ends the whole app, and the return keeps the coroutines below from
            // starting.
            android.os.Process.killProcess(android.os.Process.myPid())
            return
        }

        // Both blocks are cancelled together when the activity's lifecycle is destroyed; they
        // differ only in their last argument.
        lifecycleScope.launch(block = FullscreenFlowCoroutine(this, null, 1))
        lifecycleScope.launch(block = FullscreenFlowCoroutine(this, null, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            // Clears the extras so the holder no longer keeps this destroyed activity's creation
            // extras.
            holder.setExtras(null)
        }
    }
}
