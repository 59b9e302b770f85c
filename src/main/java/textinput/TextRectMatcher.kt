package textinput

/**
 * Which text counts as inside a rectangle (Compose's TextInclusionStrategy), as ActionDispatcher
 * 20 applies it: kind 22 takes any overlap, every other kind needs the text's centre inside.
 */
class TextRectMatcher(val kind: Int)
