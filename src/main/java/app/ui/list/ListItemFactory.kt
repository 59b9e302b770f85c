package app.ui.list

/** Builds the rows of a list; Item is one row (PresetEditCallbacks type 7 takes one). */
interface ListItemFactory {
    interface Item
}
