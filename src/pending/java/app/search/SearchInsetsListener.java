/*
 * Insets listener that holds a view's margin layout params plus a horizontal and a vertical
 * margin. It forwards each insets callback, with those values and the view, to SearchView.b and
 * returns that method's result.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

import app.view.iterators.x_2;
import app.view.iterators.y0_2;

public final class SearchInsetsListener implements x_2 {
    /**
     * The same params object and both margins are reused on every callback, because the fields are
     * set once in the constructor.
     */
    public final ViewGroup.MarginLayoutParams params;
    public final int horizontalMargin;
    public final int verticalMargin;

    public SearchInsetsListener(ViewGroup.MarginLayoutParams params, int horizontalMargin, int verticalMargin) {
        this.params = params;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public y0_2 onApplyWindowInsets(View view, y0_2 insets) {
        return SearchView.b(this.params, this.horizontalMargin, this.verticalMargin, view, insets);
    }
}
