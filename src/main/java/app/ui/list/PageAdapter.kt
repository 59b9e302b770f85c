package app.ui.list

/** The pages of a list; Item is one page (PresetEditCallbacks type 10 takes one). */
class PageAdapter {
    interface Item
}
