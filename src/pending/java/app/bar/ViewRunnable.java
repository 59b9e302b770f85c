/*
 * Runnable that performs one of two view actions chosen by an integer kind: kind 0 passes the view
 * to the static BottomAppBar.p call, and any other kind asks the input method manager to show the
 * soft keyboard for the view.
 */
package app.bar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BottomAppBar.p(this.view);
                return;
            default:
                // Every nonzero kind reaches this branch, for example kind 1; flag 0 asks for the
                // keyboard without extra show flags.
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
