/*
 * Check-change listener bound to one Chip. It forwards every checked-state change, with the button
 * and the new state, to the static Chip.a together with that chip.
 */
package app.compose.chips;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip.a(this.chip, compoundButton, z);
    }
}
