/*
 * Binds the feedback fragment layout. It requires a RecyclerView, two TextViews and an EditText,
 * and looks up a NestedScrollView that may be absent. The constructor's parameter names differ
 * from the fields they fill: elements fills issues, question fills message, title fills
 * messageView and userInput fills userFeedback.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // id tracks the required lookup in progress so the thrown message names the first missing
        // view.
        int id = 2131362177;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362177);
        if (recyclerView != null) {
            id = 2131362228;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362228);
            if (textView != null) {
                // The root is cast before the remaining lookups. A non-ConstraintLayout root
                // therefore throws ClassCastException even when later children are missing.
                ConstraintLayout root = (ConstraintLayout) view;

                // This lookup is optional, so id is not advanced and scrollContent may be null.
                NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362404);
                id = 2131362524;

                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362524);
                if (textView2 != null) {
                    id = 2131362564;


                    // If the EditText at 2131362564 is missing, the message names that id.
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362564);
                    if (editText != null) {
                        // The arguments follow the constructor's parameter order, not the order of
                        // the fields.
                        return new FragmentFeedbackBinding(recyclerView, textView, root, scrollContent, textView2, editText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView issues;
    @NonNull
    public final TextView message;
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final EditText userFeedback;

    public FragmentFeedbackBinding(
            @NonNull RecyclerView elements,
            @NonNull TextView question,
            @NonNull ConstraintLayout root,
            NestedScrollView scrollContent,
            @NonNull TextView title,
            @NonNull EditText userInput
    ) {
        this.issues = elements;
        this.message = question;
        this.rootView = root;
        this.scrollView = scrollContent;
        this.messageView = title;
        this.userFeedback = userInput;
    }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
