/*
 * Handles clicks on the rating screen, with one listener class serving several views through an
 * integer mode fixed at construction. Mode 0 closes the screen with its exit animation, and mode 1
 * first plays the feedback click and then does the same. Mode 2 submits the current rating, and
 * any other mode treats the clicked view as a star. Submitting starts one of two coroutines in the
 * screen's lifecycle scope, picked by the config threshold, and then stores the current rating
 * under RATING_VALUE.
 */
package app.rating2;

import rating.ui.RatingFeedbackFlow;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; values other than 0, 1 and 2 all take the star branch.
     */
    public final int mode;

    public final EmpowerRatingScreen screen;

    public RatingClickListener(EmpowerRatingScreen screen, int action) {
        this.mode = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EmpowerRatingScreen.RatingLauncher ratingLauncher = EmpowerRatingScreen.RatingLauncher;
                screen.animateOutAndFinish();
                return;
            case 1:
                EmpowerRatingScreen ratingScreen = screen;
                ratingScreen.getFeedback().performClick();
                ratingScreen.animateOutAndFinish();
                return;
            case 2:
                EmpowerRatingScreen ratingScreen2 = screen;
                ratingScreen2.getFeedback().performClick();
                int rating;
                // A rating below the threshold goes to RatingFeedbackFlow, while a rating at or
                // above it goes to RatingSubmitter. For example, with threshold 4, a rating of 3
                // starts the feedback flow and a rating of 4 starts the submitter.
                if (ratingScreen2.getCurrentRating() < ratingScreen2.getConfig().getThreshold()) {
                    rating = ratingScreen2.getCurrentRating();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ratingScreen2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingFeedbackFlow(ratingScreen2, rating, 1));
                } else {
                    rating = ratingScreen2.getCurrentRating();
                    int savedRating = ratingScreen2.getRatingSettings().getPreferences().getInt(0, "RATING_VALUE");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ratingScreen2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingSubmitter(ratingScreen2, ratingScreen2, savedRating, rating, null));
                }
                RatingRepositoryImpl repository = ratingScreen2.getRatingSettings();
                rating = ratingScreen2.getCurrentRating();
                // The rating is stored in both branches, after the coroutine has been launched.
                repository.getPreferences().putInt(rating, "RATING_VALUE");
                return;
            default:
                EmpowerRatingScreen ratingScreen3 = screen;
                ratingScreen3.getFeedback().performClick();
                // Star positions are 1-based: the third star view (index 2) gives rating 3. A view
                // missing from the list has index -1, which gives 0.
                int position = CollectionsKt.indexOf(ratingScreen3.getStarViews(), view) + 1;
                RatingState instance = RatingConstants.defaultState;
                // The state is redrawn only when the rating changes; the continue button is
                // enabled on every star click, even a repeated one.
                if (ratingScreen3.getCurrentRating() != position) {
                    ratingScreen3.setCurrentRating(position);
                    ratingScreen3.showRatingState();
                }

                ratingScreen3.getContinueButton().setEnabled(true);
                return;
        }
    }
}
