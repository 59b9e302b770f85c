/*
 * Supplies a fixed light or dark theme, picked by the constructor flag, wrapped in a new Compose
 * mutable state on every getValue call.
 */
package app.ui6;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ThemeSourceImpl implements ThemeSource {
    public final boolean isDarkMode;

    public ThemeSourceImpl(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    public final State getValue() {
        return SnapshotStateKt.mutableStateOf(this.isDarkMode ? DarkTheme.INSTANCE : LightTheme.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
