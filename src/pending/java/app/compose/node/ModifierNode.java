/*
 * Marker interface that extends r_2 and adds no members.
 */
package app.compose.node;

import compose.modifier.r_2;

public interface ModifierNode extends r_2 {

}
