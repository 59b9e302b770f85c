/*
 * Reports one alert choice to onSelected when invoked: mode 0 passes AlertType.VOICE, mode 1
 * passes AlertType.SOUND, and any other mode passes null.
 */
package app.ui.compose;

import androidx.datastore.preferences.protobuf.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import L0.a_2;
import L0.c_2;

import app.settings.AlertType;

public final class SoundSelectionAction implements Function0 {
    public final int mode;
    public final a_2 controller;
    public final Function1 onSelected;

    public SoundSelectionAction(a_2 controller, Function1 onSelected, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        // Every branch first calls x0_2.F(c_2.b) and then controller.a(-1), and only after both
        // does it invoke onSelected.
        switch (mode) {
            case 0:
                x0_2.F(c_2.b);
                this.controller.a(-1);
                this.onSelected.invoke(AlertType.VOICE);
                return Unit.INSTANCE;
            case 1:
                x0_2.F(c_2.b);
                this.controller.a(-1);
                this.onSelected.invoke(AlertType.SOUND);
                return Unit.INSTANCE;
            default:
                x0_2.F(c_2.b);
                this.controller.a(-1);
                // Any mode outside 0 and 1 lands here, so onSelected receives null rather than an
                // AlertType.
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
