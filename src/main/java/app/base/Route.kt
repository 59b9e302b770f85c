package app.base

/** A navigation request from a view model to its screen. */
interface Route
