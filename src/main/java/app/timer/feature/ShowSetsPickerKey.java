/*
 * Marker interface that adds no members to InAppListener.
 */
package app.timer.feature;

import app.navigation.InAppListener;

public interface ShowSetsPickerKey extends InAppListener {
}
