package rating

/** The rating screen's names for the rating store and the stored choice. */
typealias RatingSettings = app.rating2.RatingRepositoryImpl
typealias RatingStatus = app.rating2.RatingChoice

/** No star selected: the same -1 as RatingConstants.NO_POSITION. */
object RatingValue {
    const val NO_RATING: Int = -1
}
