/*
 * Builds the minute-and-second duration picker for a PickerTypeSheet inside Compose. Two
 * remembered index states start at the positions passed to the constructor; a remembered selection
 * in seconds and a derived validity flag are rebuilt whenever those indices change. Cancel,
 * index-change and save callbacks are created once and handed, with the sheet's item lists and the
 * starting positions, to PickerContentKt.PickerContent. Reading the index states during
 * composition subscribes this body to them, so any change recomposes it and refreshes selection
 * and validity.
 */
package app.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.callbacks.SaveCallback;
import app.common.ComposerOutlines;
import app.common.DerivedLambda;
import app.pickerui.PickerContentKt;
import app.setters.IndexSetter;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContent implements Function2 {

    public final PickerTypeSheet pickerTypeSheet;
    /**
     * Positions in the sheet's minutes and seconds lists, not minute or second values; they seed
     * the index states only on first composition.
     */
    public final int selectedDurationMin;
    public final int selectedDurationSec;

    public PickerContent(PickerTypeSheet pickerTypeSheet, int selectedDurationMin, int selectedDurationSec) {
        this.pickerTypeSheet = pickerTypeSheet;
        this.selectedDurationMin = selectedDurationMin;
        this.selectedDurationSec = selectedDurationSec;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(-1494645450);
            Object minutesValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered slots hold Composer.Companion.getEmpty() until first written, so each
            // state below is made once and then survives recomposition.
            if (minutesValue == empty) {
                minutesValue = SnapshotIntStateKt.mutableIntStateOf(selectedDurationMin);
                composerImpl.updateRememberedValue(minutesValue);
            }
            MutableIntState selectedMinutesIndex$delegate = (MutableIntState) minutesValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1494642570);
            Object secondsValue = composerImpl.rememberedValue();
            if (secondsValue == empty) {
                secondsValue = SnapshotIntStateKt.mutableIntStateOf(this.selectedDurationSec);
                composerImpl.updateRememberedValue(secondsValue);
            }
            MutableIntState selectedSecondsIndex$delegate = (MutableIntState) secondsValue;
            composerImpl.endReplaceGroup();
            MutableIntState minutesIndex = (MutableIntState) selectedMinutesIndex$delegate;
            int minutes = minutesIndex.getIntValue();
            MutableIntState secondsIndex = (MutableIntState) selectedSecondsIndex$delegate;
            int seconds = secondsIndex.getIntValue();
            composerImpl.startReplaceGroup(-1494639554);
            // The non-short-circuit | makes both changed calls run, so each index is recorded in
            // its slot on every pass; with || a true first result would skip recording the second.
            boolean invalid = composerImpl.changed(minutes) | composerImpl.changed(seconds);
            Object selectionValue = composerImpl.rememberedValue();
            PickerTypeSheet sheet = this.pickerTypeSheet;
            if (invalid || selectionValue == empty) {
                // Example: if the minute index points at 2 and the second index at 30, the new
                // selection is 150 seconds. A fresh state replaces the old one rather than
                // updating it.
                selectionValue = SnapshotLongStateKt.mutableLongStateOf(
                        BottomSheetContent.selectedDurationSeconds(sheet, minutesIndex.getIntValue(), secondsIndex.getIntValue()));
                composerImpl.updateRememberedValue(selectionValue);
            }
            MutableLongState selection$delegate = (MutableLongState) selectionValue;
            composerImpl.endReplaceGroup();
            long selection = ((MutableLongState) selection$delegate).getLongValue();
            composerImpl.startReplaceGroup(-1494633461);
            boolean selectionChanged = composerImpl.changed(selection);
            Object validValue = composerImpl.rememberedValue();
            // The derived validity state is rebuilt whenever the selection value changes, so it
            // always reads the current selection holder.
            if (selectionChanged || validValue == empty) {
                validValue = SnapshotStateKt.derivedStateOf(new DerivedLambda(selection$delegate, 21));
                composerImpl.updateRememberedValue(validValue);
            }
            State isValid$delegate = (State) validValue;
            // Each callback below is created only when its slot is empty, so the same instance is
            // passed on every recomposition.
            Object cancelValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494629155);
            if (cancelValue == empty) {
                cancelValue = new PickerSheetAction(sheet, 2);
                composerImpl.updateRememberedValue(cancelValue);
            }
            Function0 onCancel = (Function0) cancelValue;
            Object minutesChangedValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494627025);
            if (minutesChangedValue == empty) {
                minutesChangedValue = new IndexSetter(selectedMinutesIndex$delegate, 3);
                composerImpl.updateRememberedValue(minutesChangedValue);
            }
            Function1 onMinutesChanged = (Function1) minutesChangedValue;
            Object secondsChangedValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494624337);
            if (secondsChangedValue == empty) {
                secondsChangedValue = new IndexSetter(selectedSecondsIndex$delegate, 4);
                composerImpl.updateRememberedValue(secondsChangedValue);
            }
            Function1 onSecondsChanged = (Function1) secondsChangedValue;
            Object saveValue = ComposerOutlines.endGroupAndRemember(composerImpl, false, -1494621659);
            if (saveValue == empty) {
                // Save is given the two index states themselves, not the computed selection.
                saveValue = new SaveCallback(sheet, selectedMinutesIndex$delegate, selectedSecondsIndex$delegate, 5);
                composerImpl.updateRememberedValue(saveValue);
            }
            Function0 onSave = (Function0) saveValue;
            composerImpl.endReplaceGroup();
            PickerType pickerType = sheet.getPickerType();
            // Reading the derived state here subscribes this composition to changes in validity.
            boolean isValid = (Boolean) isValid$delegate.getValue();
            List minutesItems = sheet.getMinuteItems();
            List secondsItems = sheet.getSecondItems();
            int selectedDurationSec = this.selectedDurationSec;
            // The constructor's starting positions are passed here, not the current index state
            // values.
            PickerContentKt.PickerContent(pickerType, isValid, minutesItems, secondsItems, selectedDurationMin, selectedDurationSec,
                    onMinutesChanged, onSecondsChanged, onCancel, onSave, composerImpl, 920125440);
        }
        return Unit.INSTANCE;
    }
}
