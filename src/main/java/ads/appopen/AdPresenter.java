/*
 * Contract for a should-show check and a show call taking a completion runnable.
 */
package ads.appopen;

import android.app.Activity;

public interface AdPresenter {
    boolean shouldShow();

    boolean show(Activity activity, Runnable onComplete);
}
