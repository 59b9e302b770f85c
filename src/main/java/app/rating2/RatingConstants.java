/*
 * Shared rating constants: NO_POSITION is -1, and defaultState pairs false with that position.
 */
package app.rating2;

public abstract class RatingConstants {
    public static final int NO_POSITION = -1;
    public static final RatingState defaultState = new RatingState(false, NO_POSITION);
}
