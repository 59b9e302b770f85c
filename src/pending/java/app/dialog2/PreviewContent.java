/*
 * Renders four fixed preview layouts from literal sample data, one per kind, for the static
 * wrappers in SnackbarPreviews, DialogPreviews and ButtonPreviews. Kind 0 draws a ConfirmDialog
 * and kind 1 a Snackbar. Kinds 2 and 3 draw a LabeledTextField over an InputDialogState; kind 3
 * also sets the error flag and message. Every case ends by falling out of the switch to return
 * Unit.
 */
package app.dialog2;

import app.calendar3.MultiCaseLambda;

import app.timer.coroutines.SnackbarKt;
import app.timer.coroutines.UiHelpersKt;

import k0.k0_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    /**
     * Kind 0, which draws ConfirmDialog, is wrapped in SnackbarPreviews' static block.
     */
    public static final PreviewContent snackbarTitled = new PreviewContent(0);
    /**
     * Kind 1, the Snackbar sample, is wrapped in DialogPreviews' static block.
     */
    public static final PreviewContent snackbarShort = new PreviewContent(1);
    /**
     * Kinds 2 and 3 are both wrapped in ButtonPreviews' static block.
     */
    public static final PreviewContent renameDialogPreview = new PreviewContent(2);
    public static final PreviewContent renameDialogLongPreview = new PreviewContent(3);
    /**
     * 0 to 2 pick their own case; any other value shows the long-name error sample.
     */
    public final int kind;

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        k0_2 obj3 = k0.o_2.a;
        switch (i) {
            case 0:
                k0.p_2 composer = (k0.p_2) obj;
                // The skip test uses break, not return, so the method still returns Unit at the
                // end. Flags whose low bits are 2, such as 6, may skip when F() is true.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    k0.r_2 composerImpl = (k0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        break;
                    }
                }
                x0_2 runtimeState = k0.u_2.a;
                // The modifier and both callbacks are passed as null, with 438 and 56 as the two
                // flag values.
                UiHelpersKt.ConfirmDialog("Title", "Some message here!", "Action", null, null, null, composer, 438, 56);
                break;
            case 1:
                k0.p_2 composer2 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    k0.r_2 composerImpl2 = (k0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.Z();
                        break;
                    }
                }
                x0_2 runtimeState2 = k0.u_2.a;
                // Snackbar gets only the message and action text; its remaining arguments are
                // null, with flags 54 and 28.
                SnackbarKt.Snackbar("Some message here!", "Action", null, null, null, composer2, 54, 28);
                break;
            case 2:
                k0.p_2 composer3 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    k0.r_2 composerImpl3 = (k0.r_2) composer3;
                    if (composerImpl3.F()) {
                        composerImpl3.Z();
                        break;
                    }
                }
                x0_2 runtimeState3 = k0.u_2.a;
                // The trailing 6 and null go to a different InputDialogState constructor than the
                // three-argument one used in the default case.
                InputDialogState inputDialogState = new InputDialogState("Preset", false, null, 6, null);
                k0.r_2 composerImpl4 = (k0.r_2) composer3;
                composerImpl4.f0(-169265815);
                Object objRememberedValue = composerImpl4.R();
                // No input feeds this lambda, so unlike the toggles there is no change check.
                // MultiCaseLambda(21) is built and stored through q0 only when R() returns the
                // sentinel held in obj3.
                if (objRememberedValue == obj3) {
                    objRememberedValue = new MultiCaseLambda(21);
                    composerImpl4.q0(objRememberedValue);
                }
                Function1 function1 = (Function1) objRememberedValue;
                composerImpl4.q(false);
                // Flags 24630 and 104 are the same in both text-field previews, and the last two
                // callbacks are null.
                UiHelpersKt.LabeledTextField("Rename", "Preset", inputDialogState, null, function1, null, null, composerImpl4, 24630, 104);
                break;
            default:
                k0.p_2 composer4 = (k0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    k0.r_2 composerImpl5 = (k0.r_2) composer4;
                    if (composerImpl5.F()) {
                        composerImpl5.Z();
                        break;
                    }
                }
                x0_2 runtimeState4 = k0.u_2.a;
                InputDialogState inputDialogState2 = new InputDialogState("Looooooooooooooong naaaaaaaaaaame", true, "Maximum number of characters reached");
                k0.r_2 composerImpl6 = (k0.r_2) composer4;
                composerImpl6.f0(1338299946);
                Object objRememberedValue2 = composerImpl6.R();
                if (objRememberedValue2 == obj3) {
                    // The default case uses the same remember pattern, with MultiCaseLambda(22)
                    // under key 1338299946.
                    objRememberedValue2 = new MultiCaseLambda(22);
                    composerImpl6.q0(objRememberedValue2);
                }
                Function1 function12 = (Function1) objRememberedValue2;
                composerImpl6.q(false);
                UiHelpersKt.LabeledTextField("Rename", "Preset", inputDialogState2, null, function12, null, null, composerImpl6, 24630, 104);
                break;
        }
        return Unit.INSTANCE;
    }
}
