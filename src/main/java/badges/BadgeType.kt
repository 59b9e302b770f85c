package badges

/** The badge an item row shows; NONE when the item carries no badge (app.analytics.DispatchLambda2 26). */
enum class BadgeType {
    NONE
}
