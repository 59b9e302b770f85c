/*
 * Runnable that, when run, wraps the held screen and value in an EmpowerRatingScreenInvoker. It
 * hands that invoker to AppUtils.runOnLifecycle together with M_2.j.f.
 */
package app.rating2;

import app.util.AppUtils;

import androidx.lifecycle.M_2;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreenInvoker;

public final class RatingLoader implements Runnable {
    public final int value;

    public final EmpowerRatingScreen screen;

    public RatingLoader(EmpowerRatingScreen screen, int value) {
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final void run() {
        // The invoker is built only at run time, from the final fields set in the constructor.
        final EmpowerRatingScreen screen = this.screen;
        final int rating = value;

        AppUtils.runOnLifecycle(M_2.j.f, new EmpowerRatingScreenInvoker(screen, rating));
    }
}
