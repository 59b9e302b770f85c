/*
 * Holds one deferred composable call that Compose can run again. Each constructor captures the
 * arguments for one screen. invoke takes a Composer and an Integer and passes the captured
 * arguments to SoundEffectsContent (kind 0), monthGrid (kind 1) or SoundScreen (kind 2). The six
 * untyped slots and onAction hold different types for each kind, so the casts in invoke must match
 * the constructor that set kind. Only flags is carried into the call: kinds 0 and 2 pass it as its
 * own argument, while kind 1 merges it into the changed value.
 */
package app.actions;

import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import androidx.compose.runtime.Composer;

import app.calendar.CalendarState;
import app.calendar3.CalendarViewKtKt;
import app.sounds.SoundScreenKt;
import app.sounds.SoundUiState;


import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ScreenContent implements Function2 {
    /**
     * Chooses the branch in invoke. It is fixed by whichever constructor ran and cannot be changed
     * afterwards.
     */
    public final int kind;
    /**
     * first through sixth are untyped slots, and only the casts in invoke recover their types for
     * each kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Function1 onAction;
    public final int flags;

    /**
     * Kind 0. The slots are filled out of parameter order: fourth gets the third Function0, sixth
     * gets the last Function1 and fifth gets the last Function0. invoke reads them back in the
     * screen's argument order.
     */
    public ScreenContent(SoundEffectsUiState first, Function0 second, Function0 third, Function1 onAction, Function0 fourth, Function1 sixth, Function0 fifth, int changed, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onAction = onAction;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 1. sixth holds the Modifier, and onAction holds the Function1 that follows the two
     * lists.
     */
    public ScreenContent(CalendarState first, LocalDate second, LocalDate third, List fourth, List fifth, Function1 onAction, Modifier sixth, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.onAction = onAction;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 2. The three trailing Function1 values go to sixth, fourth and fifth, and invoke passes
     * them back in that order.
     */
    public ScreenContent(SoundUiState first, Function0 second, Function1 onAction, Function0 third, Function1 sixth, Function1 fourth, Function1 fifth, int changed, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.onAction = onAction;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Called with a Composer and an Integer. The Integer is unboxed but its value is not used, and
     * every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
         switch (this.kind) {
             case 0:
                 Composer composer = (Composer) obj;
                 ((Integer) obj2).intValue();
                 // The changed value here is always updateChangedFlags(1), and flags travels as a
                 // separate final argument.
                 SoundEffectsScreenKtKt.SoundEffectsContent((SoundEffectsUiState) this.first, (Function0) this.second, (Function0) this.third, this.onAction, (Function0) this.fourth, (Function1) this.sixth, (Function0) this.fifth, composer, ComposeBridgeKt.updateChangedFlags(1), this.flags);
                 return Unit.INSTANCE;
             case 1:
                 Composer composer2 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 // Here flags is ORed with 1 and becomes the changed value, with no separate flags
                 // argument; for example, flags 4 becomes updateChangedFlags(5).
                 CalendarViewKtKt.monthGrid((CalendarState) this.first, (LocalDate) this.second, (LocalDate) this.third, (List) this.fourth, (List) this.fifth, this.onAction, (Modifier) this.sixth, composer2, ComposeBridgeKt.updateChangedFlags(this.flags | 1));
                 return Unit.INSTANCE;
             // Handles kind 2 and any other value, although only the three constructors ever set
             // kind.
             default:
                 Composer composer3 = (Composer) obj;
                 ((Integer) obj2).intValue();
                 SoundScreenKt.SoundScreen((SoundUiState) this.first, (Function0) this.second, this.onAction, (Function0) this.third, (Function1) this.sixth, (Function1) this.fourth, (Function1) this.fifth, composer3, ComposeBridgeKt.updateChangedFlags(1), this.flags);
                 return Unit.INSTANCE;
         }
    }
}
