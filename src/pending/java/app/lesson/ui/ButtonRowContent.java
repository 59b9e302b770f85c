package app.lesson.ui;

import D0.n0_2;
import D0.o0_2;

import app.actions.ConstantProvider;
import app.compat.AppColors;
import app.compat.AppColorsKt;
import app.timer.ui3.EnterState;

import k0.S_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {

    public static final ButtonRowContent INSTANCE = new ButtonRowContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;

        // Content is built unless the low two bits of changedArg equal 2 and composer.F() returns
        // true. In that case only Z() runs.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((k0.r_2) composer).F()) {
            x0_2 marker = k0.u_2.a;
            S_2 localColors = AppColorsKt.LocalAppColors;
            k0.r_2 composerImpl = (k0.r_2) composer;
            long surface = ((AppColors) composerImpl.j(localColors)).surface;
            n0_2 shape = o0_2.a;
            w0.t_2 background = androidx.compose.foundation.a_2.c(
                    w0.q_2.a, surface, shape
            );
            w1.g_2 dpCompanion = w1.h_2.b;
            w0.t_2 padded = androidx.compose.foundation.layout.d_2.i(background, 16);
            // The provider is created once, when R() returns the k0.o_2.a marker, and is then
            // handed to q0. Later calls reuse the stored object. Keep f0 paired with q(false).
            composerImpl.f0(1788442319);
            Object remembered = composerImpl.R();
            if (remembered == k0.o_2.a) {
                remembered = new ConstantProvider(16);
                composerImpl.q0(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composerImpl.q(false);
            LessonComponents.AssetsButton(padded, EnterState.content, onClick, composerImpl, 432);
        } else {
            ((k0.r_2) composer).Z();
        }

        return Unit.INSTANCE;
    }
}
