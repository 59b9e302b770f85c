package app.ui6;

import k0.State;

/**
 * Implementations return a State that holds a theme object.
 */
public interface ThemeSource {
    State getValue();
}
