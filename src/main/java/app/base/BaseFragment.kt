/*
 * Base fragment that ties a screen's view model to its view lifecycle. Once the view exists,
 * onViewCreated runs state restore, view setup, flow collection and then onReady in that order, so
 * onReady sees built views and registered collectors. Commands from uiModel and from the shared
 * RatingViewModel both pass through onHandleCommand, and routes pass through onRoute, each
 * defaulting to an overridable handle hook. On save, the subclass hook writes its state before the
 * framework saves its own.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.Command
import app.base.Route
import app.navigation.InAppListener
import app.rating.RatingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseFragment<VM : BaseViewModel, NA : InAppListener> : Fragment {
  /**
   * lateinit, so reading navigator before something assigns it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var navigator: NA
  abstract val uiModel: VM

  // Held in the application's view model store, not the fragment's.
  val vm: RatingViewModel by viewModels(ownerProducer = {
    requireActivity().application as ViewModelStoreOwner
  })

  /**
   * Collection is bound to viewLifecycleOwner, so it pauses below STARTED, restarts on return and
   * ends when the view is destroyed; viewLifecycleOwner throws outside the view's lifetime, which
   * is why this runs from onViewCreated.
   */
  open fun observeCommands() {
    uiModel.commandFlow
      .onEach { onHandleCommand(it) }
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .launchIn(viewLifecycleOwner.lifecycleScope)
    vm.eventFlow
      .onEach { onHandleCommand(it) }
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .launchIn(viewLifecycleOwner.lifecycleScope)
    uiModel.routeFlow
      .onEach { onRoute(it) }
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  open fun onHandleCommand(command: Command) {
    handleCommand(command)
  }
  // Some fragments override this name of the hook.
  open fun handleCommand(command: Command) {}
  open fun setupViews() {
  }
  open fun handleIntent(intent: Intent) {
  }
  open fun onRestoreState(savedInstanceState: Bundle?) {
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onRestoreState(savedInstanceState)
    setupViews()
    observeCommands()
    onReady()
  }

  open fun saveState(outState: Bundle) {
  }

  final override fun onSaveInstanceState(outState: Bundle) {
    saveState(outState)
    super.onSaveInstanceState(outState)
  }

  open fun onReady() {
  }

  open fun onRoute(route: Route) {
    handleRoute(route)
  }
  open fun handleRoute(route: Route) {}

  constructor()
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
