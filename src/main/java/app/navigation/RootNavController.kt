package app.navigation

/** The activity's root nav controller provider (AppNavigator's name for NavControllerProvider). */
typealias RootNavController = NavControllerProvider
