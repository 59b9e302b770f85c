package app.util

/**
 * Marker argument of PresetEditCallbacks' one-argument constructor: the R8-merged class takes it
 * only to pick kind 13 (the font label formatter); no member of it is read.
 */
class ReferenceHolder
