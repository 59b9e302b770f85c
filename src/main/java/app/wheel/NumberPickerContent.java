package app.wheel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import app.picker.IntPickerSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Body of the set count sheet (BottomSheetContent kind 2): NumberPickerSheetContent for the
 * sheet, the starting index and its remembered holder. kind 1 is the only kind used.
 */
public final class NumberPickerContent implements Function2 {
    public final IntPickerSheet sheet;
    public final int initialIndex;
    public final int kind;
    public final MutableIntState selectedIndex;

    public NumberPickerContent(IntPickerSheet sheet, int initialIndex, int kind, MutableIntState selectedIndex) {
        this.sheet = sheet;
        this.initialIndex = initialIndex;
        this.kind = kind;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NumberPickerSheetContentKt.NumberPickerSheetContent(sheet, initialIndex, selectedIndex, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
