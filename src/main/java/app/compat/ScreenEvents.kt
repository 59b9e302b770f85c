package app.compat

import androidx.compose.runtime.Composable
import app.base.BaseViewModel

/**
 * A screen's routes. The screens that call this are hosted in a BaseFragment, whose
 * observeCommands already collects [BaseViewModel.routeFlow] into handleRoute; a second collector
 * here would navigate twice, so nothing is collected.
 */
@Composable
fun HandleNavigation(viewModel: BaseViewModel) {
}

/**
 * A screen's one-shot commands and toasts: commands are collected by the hosting BaseFragment
 * (handleCommand), toasts go through the view model's injected toastController, so nothing is
 * collected here.
 */
@Composable
fun HandleMessages(viewModel: BaseViewModel) {
}
