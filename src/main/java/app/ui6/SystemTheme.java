/*
 * Theme state holding a single dark-mode flag; equals, hashCode and toString use only that flag,
 * so instances with the same flag compare equal and hash alike.
 */
package app.ui6;

public final class SystemTheme implements ThemeState {
    public final boolean isDarkMode;

    public SystemTheme(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemTheme)) {
            return false;
        }
        SystemTheme systemTheme = (SystemTheme) other;
        return this.isDarkMode == systemTheme.isDarkMode;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isDarkMode);
    }

    public final String toString() {
        // Prints as System(isDarkMode=true) or System(isDarkMode=false).
        return "System(isDarkMode=" + this.isDarkMode + ")";
    }
}
