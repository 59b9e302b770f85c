/*
 * Stores every argument of one ComposeUtilsKt.MonthYearSelector call so that call can be made
 * again with the same values when this function is invoked with a composer.
 */
package app.picker;

import app.interval.util.ComposeUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PresetListLambda implements Function2 {
    public final w0.t_2 modifier;
    public final List $options;
    public final List $selectButton;
    public final int $selectedOption;
    public final int $selectedButton;
    public final Function1 $onOptionChange;
    public final Function1 $onButtonChange;
    public final int $$default;
    public final int $$changed;
    public final int $$changed1;

    public PresetListLambda(w0.t_2 modifier, List list, List list3, int selectedOption, int selectedButton, Function1 function1, Function1 function12, int $default, int $changed, int $changed1) {
        this.modifier = modifier;
        $options = list;
        $selectButton = list3;
        $selectedOption = selectedOption;
        $selectedButton = selectedButton;
        $onOptionChange = function1;
        $onButtonChange = function12;
        $$default = $default;
        $$changed = $changed;
        $$changed1 = $changed1;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed1 | 1 sets bit 0 before k0.A_2.w gets it, so 6 becomes 7 and an odd value such
        // as 7 stays 7; $$default and $$changed go through unchanged.
        ComposeUtilsKt.MonthYearSelector(modifier, $options, $selectButton, $selectedOption, $selectedButton, $onOptionChange, $onButtonChange, $$default, $$changed, (k0.p_2) obj, k0.A_2.w($$changed1 | 1));
        return Unit.INSTANCE;
    }
}
