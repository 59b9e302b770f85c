package actions

/** The one-shot commands a view model sends to its screen are the app's base Command. */
typealias UiAction = app.base.Command
