/*
 * Command value that carries the sets picker's starting number; two instances are equal exactly
 * when their initialValue matches.
 */
package app.timer.ui;

import app.base.Command;


/**
 * Command to show the sets picker with an initial value.
 */
public final class ShowSetsPickerOption implements Command {
	public final int initialValue;

	public ShowSetsPickerOption(int initialValue) {
		this.initialValue = initialValue;
	}

	@Override
	public final boolean equals(Object obj2) {
		if (this == obj2) {
			return true;
		} else if (!(obj2 instanceof ShowSetsPickerOption)) {
			return false;
		} else {
			ShowSetsPickerOption showSetsPicker = (ShowSetsPickerOption) obj2;
			return this.initialValue == showSetsPicker.initialValue;
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same single field that equals compares, so equal commands always hash alike.
		return Integer.hashCode(this.initialValue);
	}

	@Override
	public final String toString() {
		return "ShowSetsPicker(initialValue=" + initialValue + ")";
	}
}
