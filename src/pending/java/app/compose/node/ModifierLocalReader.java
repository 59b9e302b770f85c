/*
 * Contract for reading a value by its modifier-local key.
 */
package app.compose.node;

import V0.c_2;

public interface ModifierLocalReader {
    Object read(c_2 thunk);
}
