/*
 * Lists the two fit modes, FILL and FIT, and gives them no extra state.
 */
package image.fit;

public enum FitMode {
    FILL,
    FIT;

    FitMode() {
    }
}
