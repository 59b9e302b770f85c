package app.base

import android.os.Bundle
import android.os.Process
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.AppActivity
import app.base.Route
import app.rating.RatingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseActivity : AppActivity, Lifecycled {

  // Held in the application's view model store, not the activity's.
  private val viewModel: RatingViewModel by ViewModelLazy(
    RatingViewModel::class,
    { (application as ViewModelStoreOwner).viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras },
  )

  constructor()
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  open fun onFlowsReady() {
  }

  open fun onRoute(route: Route) {
    handleRoute(route)
  }

  // Activities override these names of the hooks.
  open fun handleRoute(route: Route) {}

  open fun onHandleCommand(command: Command) {
    handleCommand(command)
  }

  open fun handleCommand(command: Command) {}

  /** Compose screens set their content here, first thing after creation; onContentSet follows. */
  open fun setupContent() {}

  open fun onContentSet() {}

  /** Screens collect their own flows here, after the state's commands and routes. */
  open fun observeFlows() {}

  /** Screens collect app-wide events (EventBus) here. */
  open fun observeEvents() {}

  /** Screens reload their state here. */
  open fun refreshState() {}

  /** The window's size class, for screens that lay out by it (null: not used). */
  open fun getScreenConfig(): Any? = null

  override fun start() {
    // Collection runs only while at least STARTED and restarts on each return to STARTED. Screen
    // commands and rating events share one handler.
    getState().commandFlow
      .onEach { onHandleCommand(it) }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .launchIn(lifecycleScope)
    viewModel.eventFlow
      .onEach { onHandleCommand(it) }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .launchIn(lifecycleScope)
  }

  override fun stop() {
    getState().routeFlow
      .onEach { onRoute(it) }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .launchIn(lifecycleScope)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    try {
      super.onCreate(savedInstanceState)
    } catch (throwable: Throwable) {
      // If creation fails, close the activity and end the process.
      throwable.printStackTrace()
      finish()
      Process.killProcess(Process.myPid())
      // Returning here keeps start(), stop() and onFlowsReady() from running on an activity that failed
      // to create.
      return
    }
    // Flows are registered before onFlowsReady(), so subclasses can rely on them being in place when it
    // runs.
    setupContent()
    start()
    stop()
    observeFlows()
    observeEvents()
    onFlowsReady()
  }

  companion object {

    const val DEFAULT_STATE = 0
  }
}
