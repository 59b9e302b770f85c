package app.subscription4

/** A sale promo's notification texts (the 25%/30% promos the application picks by sales period). */
interface DeleteDialogState {
    val title: String

    val message: String
}
