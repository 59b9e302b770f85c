package app.actions;

/**
 * Anything exposing an integer id.
 */
public interface Identifiable {
    int getId();
}
