package app.core

/** The application context holder lives in app.base; this name is the same class. */
typealias AppContext = app.base.AppContext
