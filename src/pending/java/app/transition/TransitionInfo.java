/*
 * Plain mutable record tying an animator to its transition, view, name, window and handler.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public Animator animator;
    public FocusState transition;
    public View view;
    public String name;
    public WindowId windowId;
    public TransitionHandler handler;
}
