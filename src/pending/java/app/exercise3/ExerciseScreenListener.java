/*
 * Adds nothing to InAppListener; it only gives those callbacks a type of its own.
 */
package app.exercise3;

import app.inapp.InAppListener;

public interface ExerciseScreenListener extends InAppListener {
}
