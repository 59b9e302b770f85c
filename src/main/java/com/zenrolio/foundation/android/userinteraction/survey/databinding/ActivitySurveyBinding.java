/*
 * Wraps the survey screen's view tree and holds typed references to its seven required children
 * plus the root ConstraintLayout. bind takes an already inflated view and looks up each child by
 * resource ID. It either returns a fully populated binding or throws, naming the first ID it could
 * not find. getRoot then returns the same view that was passed to bind.
 */
package com.zenrolio.foundation.android.userinteraction.survey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  public final ButtonRedist firstButton;
  
  @NonNull
  public final ImageView iconImage;
  
  @NonNull
  public final FrameLayout contentFrame;
  
  @NonNull
  public final BottomFadingEdgeScrollView scrollView;
  
  @NonNull
  public final ButtonRedist secondButton;
  
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;
  
  /**
   * Same object as the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * Does no null checks of its own; bind calls it only after every lookup has returned non-null.
   */
  public ActivitySurveyBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonRedist firstButton, @NonNull BottomFadingEdgeScrollView scrollView, @NonNull ButtonRedist secondButton, @NonNull FrameLayout contentFrame, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
  
  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View view) {
    ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131361942);
    // i always holds the ID of the lookup in progress, so a failed chain names the first missing
    // child. For example, if firstButton is found but scrollView is not, i is R.id.scrollView when
    // the exception is built.
    int i = R.id.firstButton;
    // Lookups run in a fixed order and stop at the first null, so once one child is missing the
    // later ones are never searched.
    ButtonRedist firstButton = (ButtonRedist)ViewBindings.findChildViewById(view, R.id.firstButton);
    if (firstButton != null) {
      i = R.id.scrollView;
      BottomFadingEdgeScrollView scrollView = (BottomFadingEdgeScrollView)ViewBindings.findChildViewById(view, R.id.scrollView);
      if (scrollView != null) {
        i = R.id.secondButton;
        ButtonRedist secondButton = (ButtonRedist)ViewBindings.findChildViewById(view, R.id.secondButton);
        if (secondButton != null) {
          i = R.id.contentFrame;
          FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(view, R.id.contentFrame);
          if (contentFrame != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
              i = R.id.titleText;
              TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.titleText);
              if (titleText != null) {
                i = R.id.iconImage;
                ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iconImage);
                // The root cast assumes the layout's top element is a ConstraintLayout; any other
                // root type fails here with a ClassCastException instead of the missing-view
                // exception.
                if (iconImage != null)
                  return new ActivitySurveyBinding((ConstraintLayout)view, firstButton, scrollView, secondButton, contentFrame, toolbar, titleText, iconImage); 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when some lookup returned null; getResourceName turns the numeric ID back into
    // its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
