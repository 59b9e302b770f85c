/*
 * Delivers an int choice from a settings sheet as a fragment result and closes the sheet. Nothing
 * happens unless the sheet's lifecycle is at least RESUMED, so a run while paused or stopped drops
 * the value and leaves the sheet open.
 */
package app.picker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.Lifecycle;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet;

import kotlin.Pair;

public final class ResultDeliveryTask implements Runnable {
    public final SettingsOptionsBottomSheet sheet;
    public final int value;

    public ResultDeliveryTask(SettingsOptionsBottomSheet sheet, int value) {
        this.sheet = sheet;
        this.value = value;
    }

    @Override
    public final void run() {
        SettingsOptionsBottomSheet sheet = this.sheet;
        if (sheet.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            String requestKey = sheet.getCurrentRequestKey();
            Pair[] pairs = new Pair[1];
            Integer boxedValue = value;
            // The value goes into the bundle under this fixed key and is sent to the sheet's
            // current request key.
            pairs[0] = new Pair<>("com.zenrolio.interval.timer.commons.ui.KEY_DATA", boxedValue);
            FragmentKt.setFragmentResult(sheet, requestKey, BundleKt.bundleOf(pairs));
            sheet.dismiss();
        }
    }
}
