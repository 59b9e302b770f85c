/*
 * Lets callers ask an implementer two yes-or-no questions about its state.
 */
package app.flags;

public interface Toggles {

    boolean isEnabled();

    boolean isSelected();
}
