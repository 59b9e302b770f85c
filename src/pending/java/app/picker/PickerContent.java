package app.picker;

import app.callbacks.SaveCallback;
import app.common.ComposerOutlines;
import app.common.DerivedLambda;
import app.pickerui.PickerContentKt;
import app.setters.IndexSetter;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType;

import java.util.List;

import k0.i1_2;
import k0.j1_2;
import k0.k0_2;
import k0.r0_2;
import k0.s0_2;
import k0.s1_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Body of the duration picker. The constructor values only seed the remembered indices on first
 * composition; a later instance with other values does not reset them.
 */
public final class PickerContent implements Function2 {

    public final PickerTypeSheet pickerTypeSheet;
    public final int selectedDurationMin;
    public final int selectedDurationSec;

    public PickerContent(PickerTypeSheet pickerTypeSheet, int selectedDurationMin, int selectedDurationSec) {
        this.pickerTypeSheet = pickerTypeSheet;
        this.selectedDurationMin = selectedDurationMin;
        this.selectedDurationSec = selectedDurationSec;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k0.p_2 composer = (k0.p_2) o;
        k0.r_2 skippingComposer;
        // When the low two bits of the changed flags equal 2 and F() is true, Z() runs instead of
        // building the content.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (k0.r_2) composer).F()) {
            skippingComposer.Z();
        } else {
            x0_2 compositionLocal = k0.u_2.a;
            k0.r_2 composerImpl = (k0.r_2) composer;
            composerImpl.f0(-1494645450);
            Object minutesValue = composerImpl.R();
            k0_2 empty = k0.o_2.a;
            // A new holder is created only when the slot holds the empty sentinel, so the current
            // pick survives later passes.
            if (minutesValue == empty) {
                minutesValue = androidx.compose.runtime.c_2.b(selectedDurationMin);
                composerImpl.q0(minutesValue);
            }
            r0_2 selectedMinutesIndex$delegate = (r0_2) minutesValue;
            composerImpl.q(false);
            composerImpl.f0(-1494642570);
            Object secondsValue = composerImpl.R();
            if (secondsValue == empty) {
                secondsValue = androidx.compose.runtime.c_2.b(this.selectedDurationSec);
                composerImpl.q0(secondsValue);
            }
            r0_2 selectedSecondsIndex$delegate = (r0_2) secondsValue;
            composerImpl.q(false);
            i1_2 minutesIndex = (i1_2) selectedMinutesIndex$delegate;
            int minutes = minutesIndex.h();
            i1_2 secondsIndex = (i1_2) selectedSecondsIndex$delegate;
            int seconds = secondsIndex.h();
            composerImpl.f0(-1494639554);
            // The non-short-circuit | makes both d() calls run every time; || would skip the
            // seconds call whenever the minutes call is true.
            boolean invalid = composerImpl.d(minutes) | composerImpl.d(seconds);
            Object selectionValue = composerImpl.R();
            PickerTypeSheet sheet = this.pickerTypeSheet;
            if (invalid || selectionValue == empty) {
                selectionValue = androidx.compose.runtime.c_2.c(
                        BottomSheetContent.selectedDurationSeconds(sheet, minutesIndex.h(), secondsIndex.h()));
                composerImpl.q0(selectionValue);
            }
            s0_2 selection$delegate = (s0_2) selectionValue;
            composerImpl.q(false);
            long selection = ((j1_2) selection$delegate).h();
            composerImpl.f0(-1494633461);
            boolean selectionChanged = composerImpl.e(selection);
            Object validValue = composerImpl.R();
            if (selectionChanged || validValue == empty) {
                // The validity holder is rebuilt only when the selection value changes.
                validValue = k0.A_2.i(new DerivedLambda(selection$delegate, 21));
                composerImpl.q0(validValue);
            }
            s1_2 isValid$delegate = (s1_2) validValue;
            // Each block opens with f0 and its own key and is closed by q(false), here inside
            // endGroupAndRemember. Keep them paired when adding or moving a block.
            Object cancelValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494629155);
            if (cancelValue == empty) {
                cancelValue = new PickerSheetAction(sheet, 2);
                composerImpl.q0(cancelValue);
            }
            Function0 onCancel = (Function0) cancelValue;
            Object minutesChangedValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494627025);
            if (minutesChangedValue == empty) {
                // These callbacks are created once and capture the index holders themselves, not
                // the index values at creation time.
                minutesChangedValue = new IndexSetter(selectedMinutesIndex$delegate, 3);
                composerImpl.q0(minutesChangedValue);
            }
            Function1 onMinutesChanged = (Function1) minutesChangedValue;
            Object secondsChangedValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494624337);
            if (secondsChangedValue == empty) {
                secondsChangedValue = new IndexSetter(selectedSecondsIndex$delegate, 4);
                composerImpl.q0(secondsChangedValue);
            }
            Function1 onSecondsChanged = (Function1) secondsChangedValue;
            Object saveValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494621659);
            if (saveValue == empty) {
                saveValue = new SaveCallback(sheet, selectedMinutesIndex$delegate, selectedSecondsIndex$delegate, 5);
                composerImpl.q0(saveValue);
            }
            Function0 onSave = (Function0) saveValue;
            composerImpl.q(false);
            PickerType pickerType = (PickerType) sheet.pickerType$delegate.getValue(sheet, PickerTypeSheet.$$delegatedProperties[1]);
            boolean isValid = (Boolean) isValid$delegate.getValue();
            // The shown lists come from minuteItems and secondItems, while the duration reads
            // minutes and seconds, so a selected index must fit both.
            List minutesItems = (List) ((kc.j_2) sheet.minuteItems$delegate).getValue();
            List secondsItems = (List) ((kc.j_2) sheet.secondItems$delegate).getValue();
            int selectedDurationSec = this.selectedDurationSec;
            PickerContentKt.PickerContent(pickerType, isValid, minutesItems, secondsItems, selectedDurationMin, selectedDurationSec,
                    onMinutesChanged, onSecondsChanged, onCancel, onSave, composerImpl, 920125440);
        }
        return Unit.INSTANCE;
    }
}
