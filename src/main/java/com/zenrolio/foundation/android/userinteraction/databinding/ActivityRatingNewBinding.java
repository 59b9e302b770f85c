/*
 * Binds the views of a rating screen layout to typed final fields, so callers can reach each child
 * without looking it up themselves. The static bind looks up a fixed list of child IDs under the
 * given root, in order, and casts each hit to its expected widget type. It builds the binding
 * through the constructor only when every lookup succeeds. Otherwise the first ID that found
 * nothing is turned into its resource name and thrown in a NullPointerException. getRoot hands
 * back the root that bind received.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.interval.timer.workout.tabata.hiit.free.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding keeps the view references it
 * got when it was built.
 */
public final class ActivityRatingNewBinding implements ViewBinding {
    /**
     * This is the root passed to bind, narrowed by a cast to ConstraintLayout; getRoot returns
     * this same reference.
     */
    public final ConstraintLayout rootView;

    public final View background;

    /**
     * Declared as RoundedButtonRedist, so if a view of another class sits under R.id.button, the
     * cast in bind throws ClassCastException instead of the missing-view error.
     */
    public final RoundedButtonRedist button;

    public final ImageView faceImage;

    public final TextView faceText;

    public final LottieAnimationView fireworks;

    public final TextView fiveStarText;

    public final TextView rateText;

    public final FrameLayout rateTextContainer;

    public final TextView ratingDescription;

    /**
     * star1 to star5 are separate fields, filled in that order by bind from R.id.star1 through
     * R.id.star5.
     */
    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public final View touchOutside;

    /**
     * Stores its arguments as given, with no checks; only bind ensures that none is null, so a
     * caller using this constructor directly must supply non-null views.
     */
    public ActivityRatingNewBinding(ConstraintLayout rootView,
            View background, RoundedButtonRedist button,
            ImageView faceImage, TextView faceText,
            LottieAnimationView fireworks, TextView fiveStarText,
            TextView rateText, FrameLayout rateTextContainer,
            TextView ratingDescription, ImageView star1,
            ImageView star2, ImageView star3, ImageView star4,
            ImageView star5, View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworks = fireworks;
        this.fiveStarText = fiveStarText;
        this.rateText = rateText;
        this.rateTextContainer = rateTextContainer;
        this.ratingDescription = ratingDescription;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    /**
     * Returns a binding only when all eighteen required children are found; rootView must itself
     * be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static ActivityRatingNewBinding bind(View rootView) {
        // id is reassigned just before every lookup, so when a check fails it still holds the ID
        // that was not found.
        int id;
        // This labeled block gives a single error path: any failed null check drops out of the
        // nested ifs to the code after the block instead of returning.
        missingId: {
            id = R.id.background;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when none has this ID.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.button;
                RoundedButtonRedist button = (RoundedButtonRedist) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.face_image;
                    ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (faceImage != null) {
                        id = R.id.face_text;
                        TextView faceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (faceText != null) {
                            id = R.id.fireworks;
                            LottieAnimationView fireworks = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (fireworks != null) {
                                id = R.id.five_star_text;
                                TextView fiveStarText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fiveStarText != null) {
                                    // guideline, introStar and starsGroup must be present for bind
                                    // to succeed, yet none of them is passed to the constructor.
                                    id = R.id.guideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guideline != null) {
                                        id = R.id.intro_star;
                                        ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (introStar != null) {
                                            id = R.id.rate_text;
                                            TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (rateText != null) {
                                                id = R.id.rate_text_container;
                                                FrameLayout rateTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rateTextContainer != null) {
                                                    id = R.id.rating_description;
                                                    TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ratingDescription != null) {
                                                        id = R.id.star1;
                                                        ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (star1 != null) {
                                                            id = R.id.star2;
                                                            ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (star2 != null) {
                                                                id = R.id.star3;
                                                                ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (star3 != null) {
                                                                    id = R.id.star4;
                                                                    ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (star4 != null) {
                                                                        id = R.id.star5;
                                                                        ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (star5 != null) {
                                                                            id = R.id.stars;
                                                                            Group starsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                            if (starsGroup != null) {
                                                                                id = R.id.touch_outside;
                                                                                View touchOutside = ViewBindings.findChildViewById(rootView, id);
                                                                                if (touchOutside != null) {
                                                                                    // This is reached only when every check above
                                                                                    // passed, so no field of the returned binding is
                                                                                    // null.
                                                                                    return new ActivityRatingNewBinding((ConstraintLayout) rootView,
                                                                                            background, button, faceImage, faceText, fireworks,
                                                                                            fiveStarText, rateText, rateTextContainer,
                                                                                            ratingDescription, star1, star2, star3, star4,
                                                                                            star5, touchOutside);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing star3 yields a message
        // ending in id/star3; because checks stop at the first failure, only that ID is reported
        // even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by an exception rather than a null return, so callers never receive
        // a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


  /**
   * Returns the same ConstraintLayout that bind received; no lookup happens here.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
