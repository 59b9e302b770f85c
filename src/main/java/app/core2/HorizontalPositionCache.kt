package app.core2

/**
 * The x position that the first up/down cursor move records, so that later vertical moves keep the
 * column (Compose's TextPreparedSelectionState); horizontal moves reset it to null.
 */
class HorizontalPositionCache {
    var horizontalPosition: Float? = null
}
