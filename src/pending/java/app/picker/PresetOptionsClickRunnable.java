package app.picker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import androidx.lifecycle.s_2;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;

import kotlin.Pair;

/**
 * Posted action for a preset button. It returns the button id and the config data to the
 * requester, then closes the sheet.
 */
public final class PresetOptionsClickRunnable implements Runnable {
    public final PresetOptionsBottomSheet sheet;
    public final PresetOptionsBottomSheet.Config.Button button;

    public PresetOptionsClickRunnable(PresetOptionsBottomSheet presetOptionsBottomSheet, PresetOptionsBottomSheet.Config.Button button2) {
        this.sheet = presetOptionsBottomSheet;
        this.button = button2;
    }

    public final void run() {
        PresetOptionsBottomSheet presetOptionsBottomSheet = this.sheet;
        // The action runs only when the lifecycle check against RESUMED passes. Otherwise the
        // click is dropped, and neither a result nor a dismiss happens.
        if (presetOptionsBottomSheet.getLifecycle().b().a(s_2.RESUMED)) {
            String value = (String) presetOptionsBottomSheet.requestKeyDelegate.getValue(presetOptionsBottomSheet, PresetOptionsBottomSheet.properties[0]);
            ReadWriteProperty propertyDelegate = presetOptionsBottomSheet.resultKeyDelegate;
            // The indexes 0, 1 and 2 must match the order of the request-key, result-key and
            // config delegates in properties.
            KProperty[] kPropertyArr = PresetOptionsBottomSheet.properties;
            FragmentKt.setFragmentResult(presetOptionsBottomSheet, value, BundleKt.bundleOf(new Pair((String) propertyDelegate.getValue(presetOptionsBottomSheet, kPropertyArr[1]), this.button.id), new Pair("com.zenrolio.interval.timer.commons.ui.KEY_DATA", ((PresetOptionsBottomSheet.Config) presetOptionsBottomSheet.configDelegate.getValue(presetOptionsBottomSheet, kPropertyArr[2])).data)));
            // The result is sent before dismiss, so it leaves while the sheet is still attached.
            presetOptionsBottomSheet.dismiss();
        }
    }
}
