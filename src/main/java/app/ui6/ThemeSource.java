/*
 * Contract for supplying a theme as a Compose State object.
 */
package app.ui6;

import androidx.compose.runtime.State;

public interface ThemeSource {
    State getValue();
}
