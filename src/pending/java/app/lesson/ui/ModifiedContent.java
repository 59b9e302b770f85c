package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import animation2.GradientBox;

import app.calendar4.WeekdaySelectorKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {

    public final int count;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int kind;

    public ModifiedContent(int count, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 0;
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public ModifiedContent(Modifier modifier, Function0 onClick, int count, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Kind 0 passes count as a value to draw. Kind 1 and all other kinds reuse count as a flag
        // word with the low bit forced on. For example, count 6 becomes 7.
        switch (kind) {
            case 0 -> {
                int changed = ComposeBridgeKt.updateChangedFlags(1);
                CountContentKt.draw(count, onClick, modifier, composer, changed);
            }
            case 1 -> {
                GradientBox.drawGradient(ComposeBridgeKt.updateChangedFlags(count | 1), composer, onClick, modifier);
            }
            default -> {
                WeekdaySelectorKt.dayGrid(ComposeBridgeKt.updateChangedFlags(count | 1), composer, onClick, modifier);
            }
        }

        return Unit.INSTANCE;
    }
}
