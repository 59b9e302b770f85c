/*
 * Stores the arguments of one of two composable calls and replays them when invoked. The
 * constructor chosen sets kind: the PickerType one records kind 0 and replays
 * PickerContentKt.PickerContent, the M0_2 one records kind 1 and replays x0_2.o. Fields are typed
 * Object where the two argument sets differ in type, and are cast back inside invoke.
 */
package app.picker;

import G.M0_2;

import P.n0_2;

import androidx.datastore.preferences.protobuf.x0_2;

import app.pickerui.PickerContentKt;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentWrapper implements Function2 {
    public final int kind;
    public final Object pickerType;
    /**
     * In kind 1 these Object fields carry other types than their names suggest: minuteItems holds
     * a b9.b_2, secondItems a String, onSecondChanged an n0_2 and onSave an Ic.k.
     */
    public final Object minuteItems;
    public final boolean isValid;
    public final Object secondItems;
    public final int minuteIndex;
    public final Object onSecondChanged;
    public final Object onSave;
    public final Function1 onMinuteChanged;
    public final Function0 onCancel;
    public final int secondIndex;

    /**
     * This constructor stores secondIndex, which is later ORed with 1 to form the call flags.
     */
    public PickerContentWrapper(M0_2 pickerType, b9.b_2 minuteItems, boolean isValid, String secondItems, int minuteIndex,
            n0_2 onSecondChanged, Ic.k onSave, Function1 onMinuteChanged, Function0 onCancel, int secondIndex) {
        kind = 1;
        this.pickerType = pickerType;
        this.minuteItems = minuteItems;
        this.isValid = isValid;
        this.secondItems = secondItems;
        this.minuteIndex = minuteIndex;
        this.onSecondChanged = onSecondChanged;
        this.onSave = onSave;
        this.onMinuteChanged = onMinuteChanged;
        this.onCancel = onCancel;
        this.secondIndex = secondIndex;
    }

    /**
     * Sets kind 0, for replaying PickerContentKt.PickerContent with these exact arguments.
     */
    public PickerContentWrapper(PickerType pickerType, boolean isValid, List minuteItems, List secondItems, int minuteIndex,
            int secondIndex, Function1 onMinuteChanged, Function1 onSecondChanged, Function0 onCancel, Function0 onSave,
            int flags) {
        kind = 0;
        this.pickerType = pickerType;
        this.isValid = isValid;
        this.minuteItems = minuteItems;
        this.secondItems = secondItems;
        this.minuteIndex = minuteIndex;
        this.secondIndex = secondIndex;
        this.onMinuteChanged = onMinuteChanged;
        this.onSecondChanged = onSecondChanged;
        this.onCancel = onCancel;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                PickerType pickerType = (PickerType) this.pickerType;
                List minuteItems = (List) this.minuteItems;
                List secondItems = (List) this.secondItems;
                Function1 onSecondChanged = (Function1) this.onSecondChanged;
                Function0 onSave = (Function0) this.onSave;
                k0.p_2 composer = (k0.p_2) o;
                ((Integer) o1).getClass();
                int updatedFlags = k0.A_2.w(920125441);
                // Arguments go back in the same order PickerContent.invoke passes them.
                PickerContentKt.PickerContent(pickerType, isValid, minuteItems, secondItems, this.minuteIndex, secondIndex,
                        onMinuteChanged, onSecondChanged, onCancel, onSave, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                M0_2 first = (M0_2) this.pickerType;
                b9.b_2 second = (b9.b_2) this.minuteItems;
                String text = (String) this.secondItems;
                n0_2 fourth = (n0_2) this.onSecondChanged;
                Ic.k flow = (Ic.k) this.onSave;
                k0.p_2 composer = (k0.p_2) o;
                ((Integer) o1).intValue();
                // Here secondIndex, not a fixed constant, supplies the flags, with its lowest bit
                // set.
                int updatedFlags = k0.A_2.w(secondIndex | 1);
                // The casts above would throw ClassCastException for a kind 0 object, which the
                // constructors keep from reaching this branch.
                x0_2.o(first, second, isValid, text, this.minuteIndex, fourth, flow, onMinuteChanged, onCancel, composer,
                        updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
