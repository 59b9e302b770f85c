package com.zenrolio.foundation.android.userinteraction.survey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.survey.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.util2.H_2;

import l3.a_2;

/**
 * Holds the views of the survey screen layout. Every field is set once in the constructor and is
 * never null.
 */
public final class ActivitySurveyBinding implements a_2 {
  @NonNull
  public final RedistButton firstButton;
  
  @NonNull
  public final ImageView iconImage;
  
  @NonNull
  public final FrameLayout contentFrame;
  
  @NonNull
  public final BottomFadingEdgeScrollView scrollView;
  
  @NonNull
  public final RedistButton secondButton;
  
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The parameter order differs from the field order. Callers must pass rootView first and
   * iconImage last.
   */
  public ActivitySurveyBinding(@NonNull ConstraintLayout rootView, @NonNull RedistButton firstButton, @NonNull BottomFadingEdgeScrollView scrollView, @NonNull RedistButton secondButton, @NonNull FrameLayout contentFrame, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull ImageView iconImage) {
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
    ConstraintLayout container = (ConstraintLayout)H_2.q(2131361942, view);
    // i always holds the id of the view being looked up, so the exception below names the first
    // view that was not found.
    int i = R.id.firstButton;
    RedistButton firstButton = (RedistButton)H_2.q(R.id.firstButton, view);
    if (firstButton != null) {
      i = R.id.scrollView;
      BottomFadingEdgeScrollView scrollView = (BottomFadingEdgeScrollView)H_2.q(R.id.scrollView, view);
      if (scrollView != null) {
        i = R.id.secondButton;
        RedistButton secondButton = (RedistButton)H_2.q(R.id.secondButton, view);
        if (secondButton != null) {
          i = R.id.contentFrame;
          FrameLayout contentFrame = (FrameLayout)H_2.q(R.id.contentFrame, view);
          if (contentFrame != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar)H_2.q(R.id.toolbar, view);
            if (toolbar != null) {
              i = R.id.titleText;
              TextView titleText = (TextView)H_2.q(R.id.titleText, view);
              if (titleText != null) {
                i = R.id.iconImage;
                ImageView iconImage = (ImageView)H_2.q(R.id.iconImage, view);
                if (iconImage != null)
                  return new ActivitySurveyBinding((ConstraintLayout)view, firstButton, scrollView, secondButton, contentFrame, toolbar, titleText, iconImage); 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when one of the lookups returned null. Later views are not looked up after the
    // first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
