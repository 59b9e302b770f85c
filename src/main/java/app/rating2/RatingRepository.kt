package app.rating2

/** The stored outcome of the rating screen (RatingRepositoryImpl). */
interface RatingRepository {
    val userChoice: RatingChoice

    val isRatingScreenDisplayed: Boolean
}
