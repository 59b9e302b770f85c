package app.navigation

/**
 * A screen's navigator: what BaseFragment hands its subclasses. The navigators hold the nav
 * controller and the in-app (subscription) controller themselves.
 */
interface InAppListener
