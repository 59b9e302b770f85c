package app.rating2

/**
 * What the user did on the rating screen, stored as id under "RATING_USER_CHOICE" (the feedback
 * path stores 2); an unknown stored id reads as NONE.
 */
enum class RatingChoice(val id: Int) {
    NONE(0),
    RATE_APP(1),
    FEEDBACK(2),
}
