/*
 * Declares no members of its own; it only extends InAppListener.
 */
package app.presets;

import app.inapp.InAppListener;

public interface ScreenDestination extends InAppListener
{
}
