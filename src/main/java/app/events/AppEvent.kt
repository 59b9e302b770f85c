package app.events

/** App-wide moments other parts react to, e.g. the app-open ad skips its next show. */
enum class AppEvent {
    GoToAppStore,
    OpenWebPage
}
