/*
 * Base activity that routes commands and routes from view-model flows into handlers once creation
 * succeeds. onCreate runs onBeforeCreate, the superclass create, afterCreate and then
 * onActivityReady. afterCreate subscribes to the flows. getState, start and stop cast this to
 * MainActivity, so every subclass must be one.
 */
package app.ads

import android.os.Bundle
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.advertising.BannerAdsActivity
import app.base.BaseViewModel
import app.base.Lifecycled
import app.rating.RatingViewModel
import app.base.Command
import app.base.Route
import com.zenrolio.interval.timer.feature.main.MainActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseTimerActivity : BannerAdsActivity(), Lifecycled {
    /**
     * The rating view model is kept in the application's view model store rather than the
     * activity's, so it outlives each activity. The Application must implement
     * ViewModelStoreOwner.
     */
    private val viewModelLazy = ViewModelLazy(
        RatingViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Created on first access, not when the activity is constructed.
     */
    val ratingViewModel: RatingViewModel get() = viewModelLazy.value

    override fun getState(): BaseViewModel = (this as MainActivity).mainViewModel

    open fun afterCreate() {
        observeAll()
    }

    fun observeAll() {
        start()
        stop()
    }

    open fun onBeforeCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeCreate()
        // If the superclass create throws, the error is printed, the activity finishes and the
        // process is killed. afterCreate and onActivityReady never run.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
            finish()
            Process.killProcess(Process.myPid())
            return
        }

        afterCreate()
        onActivityReady()
    }

    open fun onActivityReady() {}

    override fun onHandleCommand(command: Command) = super.onHandleCommand(command)

    /**
     * Commands from the main and rating view models both go to onHandleCommand, only while at
     * least STARTED. Each call adds new collectors, so a second call would handle every command
     * twice.
     */
    override fun start() {
        (this as MainActivity).mainViewModel.commandFlow
            .onEach(this::onHandleCommand)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        ratingViewModel.eventFlow
            .onEach(this::onHandleCommand)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    /**
     * Subscribes routes to onRoute under the same STARTED gate rather than stopping anything.
     */
    final override fun stop() {
        (this as MainActivity).mainViewModel.routeFlow
            .onEach(this::onRoute)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    override fun onRoute(route: Route) = super.onRoute(route)
}
