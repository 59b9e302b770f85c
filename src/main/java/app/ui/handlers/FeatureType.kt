/*
 * Holds only an empty companion object, which other code can extend.
 */
package app.ui.handlers

class FeatureType {
    companion object
}
