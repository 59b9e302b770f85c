/*
 * Handles a press on one preset-options button: when the sheet is at least RESUMED it sets a
 * fragment result under the sheet's requestKey argument, carrying the button's key under resultKey
 * and the current config's id under the KEY_DATA key, then dismisses the sheet; in any earlier or
 * later lifecycle state the press is ignored.
 */
package app.picker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import androidx.lifecycle.Lifecycle;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;

import kotlin.Pair;

public final class PresetOptionsClickRunnable implements Runnable {
    public final PresetOptionsBottomSheet sheet;
    public final PresetOptionsBottomSheet.Config.Button button;

    public PresetOptionsClickRunnable(PresetOptionsBottomSheet presetOptionsBottomSheet, PresetOptionsBottomSheet.Config.Button button2) {
        this.sheet = presetOptionsBottomSheet;
        this.button = button2;
    }

    public final void run() {
        PresetOptionsBottomSheet presetOptionsBottomSheet = this.sheet;
        if (presetOptionsBottomSheet.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // requireArguments throws IllegalStateException when the sheet has no arguments; a
            // missing key gives null.
            String value = presetOptionsBottomSheet.requireArguments().getString("requestKey");
            String resultKey = presetOptionsBottomSheet.requireArguments().getString("resultKey");
            // The sheet's argument delegates keep requestKey, resultKey and config under those names.
            PresetOptionsBottomSheet.Config config = presetOptionsBottomSheet.getCurrentConfig();
            FragmentKt.setFragmentResult(presetOptionsBottomSheet, value, BundleKt.bundleOf(new Pair(resultKey, this.button.getKey()), new Pair("com.zenrolio.interval.timer.commons.ui.KEY_DATA", config.getId())));
            presetOptionsBottomSheet.dismiss();
        }
    }
}
