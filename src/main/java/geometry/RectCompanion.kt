package geometry

/**
 * Empty class whose private constructor stops it being created anywhere else.
 */
class RectCompanion private constructor()
