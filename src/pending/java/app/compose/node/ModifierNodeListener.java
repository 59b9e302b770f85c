/*
 * Node contract that is handed a reader whenever it is notified of a change.
 */
package app.compose.node;

import compose.modifier.r_2;

public interface ModifierNodeListener extends r_2 {
    void onNodeChanged(ModifierLocalReader localReader);
}
