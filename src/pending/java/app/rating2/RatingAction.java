/*
 * Function0 callback for the rating screen. The action code picks what invoke does: 0 builds a new
 * RatingRepositoryImpl from the screen config's pages and returns it, and any other value finishes
 * the screen and returns Unit.
 */
package app.rating2;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingAction implements Function0 {
    public final int action;

    public final EmpowerRatingScreen screen;

    public RatingAction(EmpowerRatingScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                EmpowerRatingScreen.RatingLauncher ratingLauncher = EmpowerRatingScreen.launcher;
                EmpowerRatingScreen ratingScreen = screen;
                // A fresh repository is built on each invoke, so callers must keep the returned
                // instance themselves.
                return new RatingRepositoryImpl(ratingScreen.getConfig().pages);
            default:
                EmpowerRatingScreen.RatingLauncher ratingLauncher2 = EmpowerRatingScreen.launcher;
                screen.finish();
                return Unit.INSTANCE;
        }
    }
}
