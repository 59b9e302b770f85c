package app.screens

/** A screen that takes intents passed on by the main activity (BaseFragment.handleIntent). */
typealias RouteReceiver = app.base.BaseFragment<*, *>
