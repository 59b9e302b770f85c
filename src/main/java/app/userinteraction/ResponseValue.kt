package app.userinteraction

/** The scope argument of app.ui.layout.DispatchFunction's last kind, a DisposableEffect body. */
typealias ResponseValue = androidx.compose.runtime.DisposableEffectScope
