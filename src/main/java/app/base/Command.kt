package app.base

/** A one-shot instruction from a view model to its screen (show a picker, a dialog, a toast...). */
interface Command
