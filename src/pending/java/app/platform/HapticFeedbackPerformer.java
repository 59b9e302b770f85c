/*
 * Translates an app-level haptic type code into a platform feedback constant and performs it on
 * the wrapped View. The code is compared in turn against the HapticValues constants; the first
 * match calls View.performHapticFeedback with its constant and returns. A code that matches none
 * produces no feedback.
 */
package app.platform;

import app.haptic.HapticConstantsHolder;
import app.haptic.HapticValues;
import app.haptic.ResourceSource;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HapticFeedbackPerformer implements ResourceSource {
    public final View view;

    public HapticFeedbackPerformer(@NotNull View view) {
        this.view = view;
    }

    @Override // app.haptic.ResourceSource
    public final void performHapticFeedback(int i) {
        HapticConstantsHolder.instance.getClass();
        int constant = HapticValues.confirm;
        View v = this.view;
        // Comparisons are by value, so if two HapticValues constants were equal the earlier branch
        // would win. For example, a code equal to HapticValues.confirm stops here with platform
        // constant 16.
        if (i == constant) {
            v.performHapticFeedback(16);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.contextClick;
        if (i == constant) {
            v.performHapticFeedback(6);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.gestureEnd;
        if (i == constant) {
            v.performHapticFeedback(13);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.gestureThresholdActivate;
        if (i == constant) {
            v.performHapticFeedback(23);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.keyboardTap;
        if (i == constant) {
            v.performHapticFeedback(3);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        // Code 0 is tested directly, not through a HapticValues field, and maps to platform
        // constant 0.
        if (i == 0) {
            v.performHapticFeedback(0);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.reject;
        if (i == constant) {
            v.performHapticFeedback(17);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.segmentFrequentTick;
        if (i == constant) {
            v.performHapticFeedback(27);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.segmentTick;
        if (i == constant) {
            v.performHapticFeedback(26);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.textHandleMove;
        if (i == constant) {
            v.performHapticFeedback(9);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.toggleOff;
        if (i == constant) {
            v.performHapticFeedback(22);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        constant = HapticValues.toggleOn;
        if (i == constant) {
            v.performHapticFeedback(21);
            return;
        }
        HapticConstantsHolder.instance.getClass();
        // The last branch has no return because nothing follows it; an unmatched code falls
        // through silently.
        if (i == HapticValues.virtualKey) {
            v.performHapticFeedback(1);
        }
    }
}
