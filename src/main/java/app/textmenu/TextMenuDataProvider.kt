package app.textmenu

/** Supplies the items of a text field's context menu (ClickHandlerFunction case 13 reads them). */
interface TextMenuDataProvider {
    fun data(): Any?
}
