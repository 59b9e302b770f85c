package shape

/** A text's line limit: at most [maxLines] lines. */
class MaxLinesState(val maxLines: Int)
