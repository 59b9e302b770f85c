/*
 * Draws one of three accent-colored toggles as a composable body chosen by kind. Each case reads
 * the accent color from LocalAppColors, animates it, remembers an ActionInvoker built from the
 * resource source and click callback, and passes it with static preview content to
 * UiUtils.DefaultToggle. The cases differ only in the f0 key, the ActionInvoker code (14, 16 or
 * 20) and the preview content shown: SnackbarPreviews, DialogPreviews or ButtonPreviews.
 */
package app.dialog2;

import app.finish.ui.ActionInvoker;

import app.compat.AppColors;
import app.compat.AppColorsKt;

import app.timer.coroutines.AnimationDefaults;
import app.timer.coroutines.AnimationState;

import app.ui.utils.UiUtils;

import k0.k0_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableButtonRenderer implements Function2 {
    /**
     * 0 and 1 pick their own case; any other value, negative ones included, takes the default
     * case.
     */
    public final int kind;
    public final Function0 $onClick;
    public final L0.a_2 $state;

    /**
     * The third argument is the case selector; resourceSource and function0 are the inputs the
     * remembered ActionInvoker depends on.
     */
    public ComposableButtonRenderer(L0.a_2 resourceSource, Function0 function0, int i) {
        this.kind = i;
        this.$state = resourceSource;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zChanged;
        Object objRememberedValue;
        k0.r_2 composerImpl;
        int i = this.kind;
        k0_2 empty = k0.o_2.a;
        L0.a_2 resourceSource = this.$state;
        Function0 function0 = this.$onClick;
        switch (i) {
            case 0:
                k0.p_2 composer = (k0.p_2) obj;
                // Skip test: the body returns at once only when the low two bits of the flags
                // equal 2 and F() is true. For example, flags 6 (binary 110) gives 2 and may skip,
                // but flags 3 never does.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState = k0.u_2.a;
                float defaultDuration = AnimationDefaults.DefaultDuration;
                // The color animated below is the accent field of the AppColors object that j
                // returns for LocalAppColors.
                long j = ((AppColors) ((k0.r_2) composer).j(AppColorsKt.LocalAppColors)).accent;
                k0.r_2 composerImpl2 = (k0.r_2) composer;
                AnimationState animationStateAnimateColor = AnimationDefaults.animateColor(j, 0L, composer, 5);
                composerImpl2.f0(-1815443823);
                // The non-short-circuit | runs both h and f on every pass, even after the first
                // returns true, so the call sequence stays the same across passes.
                zChanged = composerImpl2.h(resourceSource) | composerImpl2.f(function0);
                objRememberedValue = composerImpl2.R();
                // A new ActionInvoker is built and handed to q0 only when zChanged is true or R()
                // returned the same object as empty. Otherwise the object R() returned is used as
                // is.
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 14);
                    composerImpl2.q0(objRememberedValue);
                }
                Function0 function02 = (Function0) objRememberedValue;
                composerImpl2.q(false);
                SnackbarPreviews.instance.getClass();
                // DefaultToggle receives the remembered ActionInvoker, not function0 itself;
                // SnackbarPreviews supplies the content for kind 0.
                UiUtils.DefaultToggle(function02, false, animationStateAnimateColor, SnackbarPreviews.snackbarPreviewLambda, composerImpl2, 382);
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
                float defaultDuration2 = AnimationDefaults.DefaultDuration;
                long j2 = ((AppColors) ((k0.r_2) composer2).j(AppColorsKt.LocalAppColors)).accent;
                k0.r_2 composerImpl3 = (k0.r_2) composer2;
                AnimationState animationStateAnimateColor2 = AnimationDefaults.animateColor(j2, 0L, composer2, 5);
                // From here the steps repeat case 0; only the key, the invoker code 16 and the
                // content from DialogPreviews differ.
                composerImpl3.f0(-986787938);
                zChanged = composerImpl3.h(resourceSource) | composerImpl3.f(function0);
                objRememberedValue = composerImpl3.R();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 16);
                    composerImpl3.q0(objRememberedValue);
                }
                Function0 function03 = (Function0) objRememberedValue;
                composerImpl3.q(false);
                DialogPreviews.instance.getClass();
                UiUtils.DefaultToggle(function03, false, animationStateAnimateColor2, DialogPreviews.dialogPreviewLambda, composerImpl3, 382);
                return Unit.INSTANCE;
            default:
                k0.p_2 composer3 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composerImpl = (k0.r_2) composer3;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 runtimeState3 = k0.u_2.a;
                float defaultDuration3 = AnimationDefaults.DefaultDuration;
                long j3 = ((AppColors) ((k0.r_2) composer3).j(AppColorsKt.LocalAppColors)).accent;
                k0.r_2 composerImpl4 = (k0.r_2) composer3;
                AnimationState animationStateAnimateColor3 = AnimationDefaults.animateColor(j3, 0L, composer3, 5);
                // Default case: the same steps with invoker code 20 and
                // ButtonPreviews.secondaryButtonPreview as content.
                composerImpl4.f0(-1302409993);
                zChanged = composerImpl4.h(resourceSource) | composerImpl4.f(function0);
                objRememberedValue = composerImpl4.R();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new ActionInvoker(resourceSource, function0, 20);
                    composerImpl4.q0(objRememberedValue);
                }
                Function0 function04 = (Function0) objRememberedValue;
                composerImpl4.q(false);
                ButtonPreviews.instance.getClass();
                UiUtils.DefaultToggle(function04, false, animationStateAnimateColor3, ButtonPreviews.secondaryButtonPreview, composerImpl4, 382);
                return Unit.INSTANCE;
        }
    }
}
