/*
 * A single click listener that chooses its behaviour by kind, with first and second holding
 * whatever types that kind casts them to. Kind 0 forwards the click to an optional wrapped
 * listener. Kind 1 hands both objects and the clicked view to N7_2.a. Kind 2 runs a feedback
 * action and then dismisses the second object. Any other kind calls Utils2.dispatch.
 */
package app.ui.handlers;

import Bc.u_2;

import app.haptics.ClickFeedbackControl;
import app.settings.proto.Utils2;

import android.view.View;

import com.zenrolio.foundation.android.components.RedistButton;
import com.inmobi.media.N7_2;
import com.inmobi.media.m7;

import app.ui.util2.B_2;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Types are not checked until onClick casts them, so a mismatch throws ClassCastException at
     * click time.
     */
    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
         switch (this.kind) {
             case 0: {
                 View.OnClickListener listener = (View.OnClickListener) this.first;
                 RedistButton button = (RedistButton) this.second;
                 u_2[] delegatedProperties = RedistButton.delegatedProperties;
                 if (listener != null) {
                     // The wrapped listener receives the stored button, not the view passed to
                     // onClick.
                     listener.onClick(button);
                 }
                 return;
             }
             case 1:
                 N7_2.a((N7_2) this.first, (m7) this.second, view);
                 return;
             case 2: {
                 ClickFeedbackControl control = (ClickFeedbackControl) this.first;
                 B_2 dialog = (j.c_2) this.second;
                 // perform is called before dismiss.
                 control.perform();
                 dialog.dismiss();
                 return;
             }
             default:
                 // Reached for kind 3 and any other value; passes -1 between the two captured
                 // objects.
                 Utils2.dispatch(L0.c_2.b, (L0.a_2) this.first, -1, (Function0) this.second);
                 return;
         }
    }
}
