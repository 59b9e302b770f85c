/*
 * Draws text buttons for dialogs, choosing one of six composable bodies by kind. Kinds 0, 2 and 4
 * and the default case each build an animated color, remember an ActionInvoker from the resource
 * source and click callback, and pass it to UiUtils.DefaultToggle with a label composable built
 * from the text. Kinds 0 and 2 use the error color, while 4 and the default use accent. Kinds 1
 * and 3 do not call DefaultToggle themselves; each wraps a new ComposableRenderer of kind 0 or 2
 * over the same inputs and passes it, with an error-colored BorderStrokes value, to k0.A_2.a.
 */
package app.dialog2;

import app.finish.ui.ActionInvoker;

import app.compat.AppColors;
import app.compat.AppColorsKt;

import app.timer.coroutines.AnimationDefaults;
import app.timer.coroutines.AnimationState;
import app.timer.coroutines.BorderStrokes;

import app.ui.utils.UiUtils;

import k0.k0_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    /**
     * 0 to 4 select their own cases; any other value falls to the default case, which uses
     * UppercaseTextLabelContent.
     */
    public final int kind;
    public final Function0 $onClick;
    public final L0.a_2 $state;
    public final String $text;

    /**
     * str is the label text that every case hands to its label content; resourceSource and
     * function0 feed the remembered ActionInvoker.
     */
    public ComposableRenderer(L0.a_2 resourceSource, Function0 function0, String str, int i) {
        this.kind = i;
        this.$state = resourceSource;
        this.$onClick = function0;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zChanged;
        Object objRememberedValue;
        k0.r_2 composerImpl;
        int i = this.kind;
        k0_2 empty = k0.o_2.a;
        String str = this.$text;
        L0.a_2 resourceSource = this.$state;
        Function0 function0 = this.$onClick;
        switch (i) {
            case 0:
                k0.p_2 composer = (k0.p_2) obj;
                // Skip test: the body returns early only when the low two bits of the flags are 2
                // and F() is true. Flags 2 or 6 can skip, but flags 0, 1 or 3 cannot.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState = k0.u_2.a;
                float defaultDuration = AnimationDefaults.DefaultDuration;
                // Kind 0 animates the error color from AppColors rather than accent.
                long j = ((AppColors) ((k0.r_2) composer).j(AppColorsKt.LocalAppColors)).error;
                k0.r_2 composerImpl2 = (k0.r_2) composer;
                AnimationState animationStateAnimateColor = AnimationDefaults.animateColor(j, 0L, composer, 5);
                composerImpl2.f0(1723237404);
                // Both h and f run on every pass because | does not short-circuit, which keeps the
                // call sequence fixed.
                zChanged = composerImpl2.h(resourceSource) | composerImpl2.f(function0);
                objRememberedValue = composerImpl2.R();
                // The invoker is rebuilt and stored through q0 only when zChanged is true or R()
                // returns the empty sentinel; otherwise the object R() returned is reused.
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 13);
                    composerImpl2.q0(objRememberedValue);
                }
                Function0 function02 = (Function0) objRememberedValue;
                composerImpl2.q(false);
                // The label is a new TextButtonLabelContent over str, wrapped by s0.d_2.c under
                // its own key.
                UiUtils.DefaultToggle(function02, false, animationStateAnimateColor, s0.d_2.c(-850360954, new TextButtonLabelContent(str), composerImpl2), composer, 382);
                return Unit.INSTANCE;
            case 1:
                k0.p_2 composer2 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer2;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState2 = k0.u_2.a;
                // Kind 1 makes no toggle of its own; it nests a kind-0 renderer with the same
                // inputs.
                k0.S_2 foundationLocal = androidx.compose.foundation.e_2.a;
                long j2 = ((AppColors) ((k0.r_2) composer2).j(AppColorsKt.LocalAppColors)).error;
                // The border value is made from the error color with BorderStrokes.create(0.0F, 3,
                // j2). A new kind-0 renderer is constructed on each pass and wrapped by s0.d_2.c
                // under key 1351497379.
                k0.A_2.a(foundationLocal.c(BorderStrokes.create(0.0F, 3, j2)), s0.d_2.c(1351497379, new ComposableRenderer(resourceSource, function0, str, 0), composer2), composer2, 56);
                return Unit.INSTANCE;
            case 2:
                k0.p_2 composer3 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer3;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState3 = k0.u_2.a;
                float defaultDuration2 = AnimationDefaults.DefaultDuration;
                // Kind 2 repeats kind 0 with key -1404124759, ActionInvoker code 15 and
                // TextButtonLabelContent2 as the label.
                long j3 = ((AppColors) ((k0.r_2) composer3).j(AppColorsKt.LocalAppColors)).error;
                k0.r_2 composerImpl3 = (k0.r_2) composer3;
                AnimationState animationStateAnimateColor2 = AnimationDefaults.animateColor(j3, 0L, composer3, 5);
                composerImpl3.f0(-1404124759);
                zChanged = composerImpl3.h(resourceSource) | composerImpl3.f(function0);
                objRememberedValue = composerImpl3.R();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 15);
                    composerImpl3.q0(objRememberedValue);
                }
                Function0 function03 = (Function0) objRememberedValue;
                composerImpl3.q(false);
                UiUtils.DefaultToggle(function03, false, animationStateAnimateColor2, s0.d_2.c(363657359, new TextButtonLabelContent2(str), composerImpl3), composer3, 382);
                return Unit.INSTANCE;
            case 3:
                k0.p_2 composer4 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer4;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState4 = k0.u_2.a;
                // Kind 3 mirrors kind 1 but nests a kind-2 renderer, so its inner toggle uses
                // TextButtonLabelContent2.
                k0.S_2 foundationLocal2 = androidx.compose.foundation.e_2.a;
                long j4 = ((AppColors) ((k0.r_2) composer4).j(AppColorsKt.LocalAppColors)).error;
                k0.A_2.a(foundationLocal2.c(BorderStrokes.create(0.0F, 3, j4)), s0.d_2.c(1482177746, new ComposableRenderer(resourceSource, function0, str, 2), composer4), composer4, 56);
                return Unit.INSTANCE;
            case 4:
                k0.p_2 composer5 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer5;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState5 = k0.u_2.a;
                float defaultDuration3 = AnimationDefaults.DefaultDuration;
                // Kind 4 switches to the accent color; its invoker code is 17 and its label is
                // UppercaseTextButtonContent.
                long j5 = ((AppColors) ((k0.r_2) composer5).j(AppColorsKt.LocalAppColors)).accent;
                k0.r_2 composerImpl4 = (k0.r_2) composer5;
                AnimationState animationStateAnimateColor3 = AnimationDefaults.animateColor(j5, 0L, composer5, 5);
                composerImpl4.f0(-902188036);
                zChanged = composerImpl4.h(resourceSource) | composerImpl4.f(function0);
                objRememberedValue = composerImpl4.R();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 17);
                    composerImpl4.q0(objRememberedValue);
                }
                Function0 function04 = (Function0) objRememberedValue;
                composerImpl4.q(false);
                // As in the other toggle cases, DefaultToggle receives the remembered invoker,
                // false and flags 382.
                UiUtils.DefaultToggle(function04, false, animationStateAnimateColor3, s0.d_2.c(1549545660, new UppercaseTextButtonContent(str), composerImpl4), composer5, 382);
                return Unit.INSTANCE;
            default:
                k0.p_2 composer6 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer6;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState6 = k0.u_2.a;
                float defaultDuration4 = AnimationDefaults.DefaultDuration;
                // Default case: accent color, invoker code 18 and UppercaseTextLabelContent as the
                // label. It is reached for kind 5 and any other value outside 0 to 4.
                long j6 = ((AppColors) ((k0.r_2) composer6).j(AppColorsKt.LocalAppColors)).accent;
                k0.r_2 composerImpl5 = (k0.r_2) composer6;
                AnimationState animationStateAnimateColor4 = AnimationDefaults.animateColor(j6, 0L, composer6, 5);
                composerImpl5.f0(618900809);
                zChanged = composerImpl5.h(resourceSource) | composerImpl5.f(function0);
                objRememberedValue = composerImpl5.R();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 18);
                    composerImpl5.q0(objRememberedValue);
                }
                Function0 function05 = (Function0) objRememberedValue;
                composerImpl5.q(false);
                UiUtils.DefaultToggle(function05, false, animationStateAnimateColor4, s0.d_2.c(657584699, new UppercaseTextLabelContent(str), composerImpl5), composer6, 382);
                return Unit.INSTANCE;
        }
    }
}
