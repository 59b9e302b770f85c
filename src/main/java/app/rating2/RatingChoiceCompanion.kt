/*
 * Declares an empty class with no members.
 */
package app.rating2

class RatingChoiceCompanion
