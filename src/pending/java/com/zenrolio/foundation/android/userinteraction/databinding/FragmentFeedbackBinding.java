package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util2.ContextUtils;

import l3.a_2;

/**
 * Binding for the feedback fragment. scrollContent is the only view allowed to be missing.
 */
public final class FragmentFeedbackBinding implements a_2 {
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // id is updated before each required lookup so the exception names the first one missing.
        int id = 2131362177;
        RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildView(2131362177, view);
        if (recyclerView != null) {
            id = 2131362228;
            TextView textView = (TextView) ContextUtils.findChildView(2131362228, view);
            if (textView != null) {
                // The root cast happens before the remaining lookups, so a non-ConstraintLayout
                // root throws before any missing child is reported.
                ConstraintLayout root = (ConstraintLayout) view;

                // There is no null check here; scrollContent is null when the layout lacks it.
                NestedScrollView scrollContent = (NestedScrollView) ContextUtils.findChildView(2131362404, view);
                id = 2131362524;

                TextView textView2 = (TextView) ContextUtils.findChildView(2131362524, view);
                if (textView2 != null) {
                    id = 2131362564;


                    EditText editText = (EditText) ContextUtils.findChildView(2131362564, view);
                    if (editText != null) {
                        // Arguments follow the constructor's order, which differs from the order
                        // the fields are declared in.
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
    public final RecyclerView elements;
    @NonNull
    public final TextView question;
    /**
     * Nullable, so callers must check it before use.
     */
    public final NestedScrollView scrollContent;
    @NonNull
    public final TextView title;
    @NonNull
    public final EditText userInput;

    public FragmentFeedbackBinding(
            @NonNull RecyclerView elements,
            @NonNull TextView question,
            @NonNull ConstraintLayout root,
            NestedScrollView scrollContent,
            @NonNull TextView title,
            @NonNull EditText userInput
    ) {
        this.elements = elements;
        this.question = question;
        this.rootView = root;
        this.scrollContent = scrollContent;
        this.title = title;
        this.userInput = userInput;
    }

}
