package app.rating2

/** Marks the application as the host of the rating flow (the rating screens run on top of it). */
interface RatingHost
