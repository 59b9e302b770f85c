package app.tracking

import app.analytics2.ParamsBuilder

/** Adds the string parameter [key] = [value] to the event being built. */
internal fun ParamsBuilder.setStringParam(key: String, value: String) {
    addParam(key.stringParam(value))
}
