package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import D0.n0_2;
import D0.o0_2;

import app.actions.ConstantProvider;
import app.compat.AppColors;
import app.compat.AppColorsKt;
import app.timer.ui3.EnterState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {

    public static final ButtonRowContent INSTANCE = new ButtonRowContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Content is built unless the low two bits of changedArg equal 2 and composer.getSkipping() returns
        // true. In that case only Z() runs.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            CompositionLocal localColors = AppColorsKt.LocalAppColors;
            Composer composerImpl = (Composer) composer;
            long surface = ((AppColors) composerImpl.consume(localColors)).surface;
            n0_2 shape = o0_2.a;
            Modifier background = androidx.compose.foundation.a_2.c(
                    Modifier.Companion, surface, shape
            );
            Modifier padded = androidx.compose.foundation.layout.d_2.i(background, 16);
            // The provider is created once, when R() returns the Composer.Companion.getEmpty() marker, and is then
            // handed to q0. Later calls reuse the stored object. Keep f0 paired with q(false).
            composerImpl.startReplaceGroup(1788442319);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ConstantProvider(16);
                composerImpl.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            LessonComponents.AssetsButton(padded, EnterState.content, onClick, composerImpl, 432);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
