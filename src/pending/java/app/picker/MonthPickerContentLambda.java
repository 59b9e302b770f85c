/*
 * Composable body of the month picker sheet. It remembers four callbacks, then renders
 * ComposeUtilsKt.DatePickerContent with the initial year and month, the sheet's month and
 * select-button lists, the current values of yearState and monthState, and those callbacks. The
 * change callbacks are built around the two state objects and stored once; the two confirm
 * callbacks are rebuilt whenever the sheet instance changes.
 */
package app.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Lazy;
import callbacks.MonthConfirmCallback;
import helpers.CommonUtils;
import app.timer.ui3.PositionCallback;
import app.interval.util.ComposeUtilsKt;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.MonthPickerBottomSheet;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MonthPickerContentLambda implements Function2 {
    public final MonthPickerBottomSheet sheet;
    public final int year;
    public final int month;
    public final MutableIntState yearState;
    public final MutableIntState monthState;

    public MonthPickerContentLambda(MonthPickerBottomSheet monthPickerBottomSheet, int year, int month, MutableIntState yearState, MutableIntState monthState) {
        this.sheet = monthPickerBottomSheet;
        this.year = year;
        this.month = month;
        this.yearState = yearState;
        this.monthState = monthState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping:
        // flags 6 give 6 & 3 = 2, so skipping is possible, while flags 7 give 3 and always run.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
            Composer composer3 = (Composer) composer2;
            composer3.startReplaceGroup(-616541016);
            Object rememberedValue = composer3.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            // The stored value is rebuilt only when it equals the sentinel Composer.Companion.getEmpty(). Both change
            // callbacks capture only the state objects, so the first ones are kept for good.
            if (rememberedValue == obj3) {
                rememberedValue = new PositionCallback(this.yearState, 5);
                composer3.updateRememberedValue(rememberedValue);
            }
            Function1 onYearChange = (Function1) rememberedValue;
            // Fetches the next remembered slot through CommonUtils.configureAndGet and tests it
            // against the same empty sentinel.
            Object it = CommonUtils.configureAndGet(composer3, false, -616538425);
            if (it == obj3) {
                it = new PositionCallback(this.monthState, 6);
                composer3.updateRememberedValue(it);
            }
            Function1 onMonthChange = (Function1) it;
            composer3.endReplaceGroup();
            composer3.startReplaceGroup(-616546089);
            // changedInstance is true when this sheet object differs from the one seen in the last
            // composition, so the confirm callback never holds an older sheet.
            boolean isY = composer3.changedInstance(this.sheet);
            Object rememberedValue2 = composer3.rememberedValue();
            if (isY || rememberedValue2 == obj3) {
                rememberedValue2 = new MonthPickerLambda(this.sheet, 3);
                composer3.updateRememberedValue(rememberedValue2);
            }
            Function0 onYearConfirm = (Function0) rememberedValue2;
            composer3.endReplaceGroup();
            composer3.startReplaceGroup(-616535714);
            boolean isM = composer3.changedInstance(this.sheet);
            Object rememberedValue3 = composer3.rememberedValue();
            if (isM || rememberedValue3 == obj3) {
                rememberedValue3 = new MonthConfirmCallback(this.sheet, this.monthState, this.yearState, 6);
                composer3.updateRememberedValue(rememberedValue3);
            }
            Function0 onMonthConfirm = (Function0) rememberedValue3;
            composer3.endReplaceGroup();
            // monthsList and selectButton are Kotlin Lazy values, so each list is built on first
            // access and reused; reading both int states here makes a change to either recompose
            // this body.
            ComposeUtilsKt.DatePickerContent(this.year, this.month, (List) ((Lazy) this.sheet.monthsList).getValue(), (List) ((Lazy) this.sheet.selectButton).getValue(), ((MutableIntState) this.yearState).getIntValue(), ((MutableIntState) this.monthState).getIntValue(), onYearChange, onMonthChange, onYearConfirm, onMonthConfirm, composer3, 14155776);
        } else {
            ((Composer) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
