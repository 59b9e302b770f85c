/*
 * Command carrying one initial integer for a sets picker. equals, hashCode and toString all use
 * only that integer, so two commands built with the same value compare equal and hash alike.
 */
package app.timer.feature;

import app.base.Command;

public final class ShowSetsPicker implements Command {
    public final int initialValue;

    public ShowSetsPicker(int initialValue) {
        this.initialValue = initialValue;
    }

    public final int getInitialValue() {
        return initialValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowSetsPicker)) return false;
        ShowSetsPicker other = (ShowSetsPicker) obj;
        return initialValue == other.initialValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(initialValue);
    }

    @Override
    public final String toString() {
        return "ShowSetsPicker(initialValue=" + initialValue + ")";
    }
}
