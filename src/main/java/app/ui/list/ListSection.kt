package app.ui.list

/** A section of a list; Item is one of its rows (PresetEditCallbacks type 11 takes one). */
interface ListSection {
    interface Item
}
