package app.ads3;

import android.view.View;

/** A banner ad that loads and refreshes itself while started and not paused. */
public interface AdLifecycle {
    void start();

    void pause();

    void resume();

    void destroy();

    View getView();

    void setPlacement(String placement);

    void setListener(AdListener listener);

    void notifyVisibilityChanged(boolean isVisible);
}
