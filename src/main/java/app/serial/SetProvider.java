/*
 * Single-method contract for anything that can hand out a set of keys.
 */
package app.serial;

import java.util.Set;

public interface SetProvider {
    Set getKeys();
}
