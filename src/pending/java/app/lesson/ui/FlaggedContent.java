package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import D0.n0_2;
import D0.o0_2;

import app.compat.AppColors;
import app.compat.AppColorsKt;

import app.timer.coroutines.G0_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows an icon (kind 0) or a separator line (other kinds) while {@code visible} is set.
 */
public final class FlaggedContent implements Function2 {

    public final boolean visible;
    public final int kind;

    public FlaggedContent(boolean visible, int kind) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean visible = this.visible;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Any non-zero kind takes the separator path. Both paths draw nothing when visible is
        // false.
        if (this.kind != 0) {
            // Skips drawing, calling only Z(), when the low two bits of changedArg equal 2 and F()
            // returns true.
            if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                if (visible) {
                    CompositionLocal localColors = AppColorsKt.LocalAppColors;
                    long separator = ((AppColors) ((Composer) composer).consume(localColors)).separator;
                    n0_2 shape = o0_2.a;
                    // The separator uses the theme separator colour with the o0_2.a shape,
                    // fraction 1.0F, and size 1 from e_2.f.
                    Modifier modifier = androidx.compose.foundation.layout.e_2.e(
                            androidx.compose.foundation.a_2.c(Modifier.Companion, separator, shape), 1.0F);
                    G.p_2.a(androidx.compose.foundation.layout.e_2.f(modifier, 1), composer, 0);
                }
            }
        } else {
            if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                if (visible) {
                    // The icon carries no content description and is tinted with the theme
                    // onSurface colour.
                    I0.b_2 painter = c1.b_2.a(2131231070, composer, 0);
                    CompositionLocal localColors = AppColorsKt.LocalAppColors;
                    long onSurface = ((AppColors) ((Composer) composer).consume(localColors)).onSurface;
                    G0_2.a(painter, null, onSurface, composer, 48, 4);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
