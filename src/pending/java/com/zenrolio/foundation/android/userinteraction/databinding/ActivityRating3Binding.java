/*
 * Collects the child views of a rating screen layout into typed final fields through a single
 * static bind. bind looks up each required ID under the given root in a fixed order and casts each
 * hit to its widget type, including StarView for the five stars. It constructs the binding only
 * when every lookup returned non-null. When a lookup returns null, the ID last tried is converted
 * to its resource name and thrown in a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.rating.StarView;
import com.interval.timer.workout.tabata.hiit.free.R;

import support.SupportUtils;

/**
 * Implements LayoutBinding rather than the AndroidX ViewBinding interface; the fields are final
 * and written only by the constructor.
 */
public final class ActivityRating3Binding implements LayoutBinding {
    /**
     * This is the root given to bind, narrowed by a cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final View background;

    /**
     * Declared as RedistButton, so if a view of another class sits at R.id.button, the cast in
     * bind throws ClassCastException instead of the missing-view error.
     */
    public final RedistButton button;

    public final ImageView faceImage;

    public final ImageView fiveStarIndicator;

    public final ImageView introStar;

    public final TextView messageDescText;

    public final TextView messageText;

    public final TextView rateText;

    public final FrameLayout rateTextContainer;

    public final LinearLayout ratingDescriptionContainer;

    /**
     * The five StarView fields are filled from R.id.star1 to R.id.star5 in that order.
     */
    public final StarView star1;

    public final StarView star2;

    public final StarView star3;

    public final StarView star4;

    public final StarView star5;

    public final View touchOutside;

    /**
     * Assigns its arguments as given; only bind ensures they are all non-null, so a caller using
     * this constructor directly must supply non-null views.
     */
    public ActivityRating3Binding(ConstraintLayout rootView, View background,
            RedistButton button, ImageView faceImage,
            ImageView fiveStarIndicator, ImageView introStar,
            TextView messageDescText, TextView messageText,
            TextView rateText, FrameLayout rateTextContainer,
            LinearLayout ratingDescriptionContainer, StarView star1,
            StarView star2, StarView star3, StarView star4,
            StarView star5, View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.fiveStarIndicator = fiveStarIndicator;
        this.introStar = introStar;
        this.messageDescText = messageDescText;
        this.messageText = messageText;
        this.rateText = rateText;
        this.rateTextContainer = rateTextContainer;
        this.ratingDescriptionContainer = ratingDescriptionContainer;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    /**
     * Returns a binding only when all seventeen required children are found; rootView must itself
     * be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static ActivityRating3Binding bind(View rootView) {
        // Holds the ID of the current lookup; after a failed check it is still the ID that came
        // back null.
        int id;
        // This labeled block is the single path to the exception: a failed null check leaves the
        // nested ifs and continues after the block.
        missingId: {
            id = R.id.background;
            // A null result is the only failure checked, and lookups run strictly in this order,
            // so the first absent ID decides the message.
            View background = SupportUtils.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.button;
                RedistButton button = (RedistButton) SupportUtils.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.face_image;
                    ImageView faceImage = (ImageView) SupportUtils.findChildViewById(rootView, id);
                    if (faceImage != null) {
                        id = R.id.five_star_indicator;
                        ImageView fiveStarIndicator = (ImageView) SupportUtils.findChildViewById(rootView, id);
                        if (fiveStarIndicator != null) {
                            id = R.id.intro_star;
                            ImageView introStar = (ImageView) SupportUtils.findChildViewById(rootView, id);
                            if (introStar != null) {
                                id = R.id.message_desc_text;
                                TextView messageDescText = (TextView) SupportUtils.findChildViewById(rootView, id);
                                if (messageDescText != null) {
                                    id = R.id.message_text;
                                    TextView messageText = (TextView) SupportUtils.findChildViewById(rootView, id);
                                    if (messageText != null) {
                                        id = R.id.rate_text;
                                        TextView rateText = (TextView) SupportUtils.findChildViewById(rootView, id);
                                        if (rateText != null) {
                                            id = R.id.rate_text_container;
                                            FrameLayout rateTextContainer = (FrameLayout) SupportUtils.findChildViewById(rootView, id);
                                            if (rateTextContainer != null) {
                                                // rating_description must exist for bind to succeed,
                                                // yet it is not handed to the constructor.
                                                id = R.id.rating_description;
                                                TextView ratingDescription = (TextView) SupportUtils.findChildViewById(rootView, id);
                                                if (ratingDescription != null) {
                                                    id = R.id.rating_description_container;
                                                    LinearLayout ratingDescriptionContainer = (LinearLayout) SupportUtils.findChildViewById(rootView, id);
                                                    if (ratingDescriptionContainer != null) {
                                                        id = R.id.star1;
                                                        StarView star1 = (StarView) SupportUtils.findChildViewById(rootView, id);
                                                        if (star1 != null) {
                                                            id = R.id.star2;
                                                            StarView star2 = (StarView) SupportUtils.findChildViewById(rootView, id);
                                                            if (star2 != null) {
                                                                id = R.id.star3;
                                                                StarView star3 = (StarView) SupportUtils.findChildViewById(rootView, id);
                                                                if (star3 != null) {
                                                                    id = R.id.star4;
                                                                    StarView star4 = (StarView) SupportUtils.findChildViewById(rootView, id);
                                                                    if (star4 != null) {
                                                                        id = R.id.star5;
                                                                        StarView star5 = (StarView) SupportUtils.findChildViewById(rootView, id);
                                                                        if (star5 != null) {
                                                                            id = R.id.touch_outside;
                                                                            View touchOutside = SupportUtils.findChildViewById(rootView, id);
                                                                            if (touchOutside != null) {
                                                                                // This is reached only when every check above
                                                                                // passed, so no field of the returned binding is
                                                                                // null.
                                                                                return new ActivityRating3Binding((ConstraintLayout) rootView,
                                                                                        background, button, faceImage, fiveStarIndicator,
                                                                                        introStar, messageDescText, messageText, rateText,
                                                                                        rateTextContainer, ratingDescriptionContainer, star1,
                                                                                        star2, star3, star4, star5, touchOutside);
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
        // getResourceName yields the package:type/entry form. If star2 and star5 are both absent,
        // only star2 is named, because the checks stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never get a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
