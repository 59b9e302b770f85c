/*
 * bind looks up the single option button under the given root and stores both views. The private
 * constructor is reached only through bind, so optionButton is never null once the binding exists.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

/** Binding of item_feedback_quiz: one answer of the feedback question, a checkable button. */
public final class ItemFeedbackQuizBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CompoundButton optionButton;

    private ItemFeedbackQuizBinding(@NonNull View rootView, @NonNull CompoundButton optionButton) {
        this.rootView = rootView;
        this.optionButton = optionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackQuizBinding bind(@NonNull View rootView) {
        CompoundButton optionButton = ViewBindings.findChildViewById(rootView, R.id.optionButton);
        if (optionButton == null) {
            // The message carries the resource name of the missing id, so a layout without
            // optionButton fails at bind rather than on first use of the field.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.optionButton)));
        }
        return new ItemFeedbackQuizBinding(rootView, optionButton);
    }
}
