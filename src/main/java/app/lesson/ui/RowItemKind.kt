package app.lesson.ui

/** The layoutId of each child that RowMeasurePolicy places. */
enum class RowItemKind {
    Image,
    Arrow,
    Text,
    Divider,
}
