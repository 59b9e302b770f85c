/*
 * Adapts both window-insets callback forms to static SearchView handlers. The two-argument form
 * forwards to h, and the form that also receives the view's relative padding forwards to g. Each
 * passes the bound SearchView and returns the y0_2 insets the handler produces.
 */
package app.search;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

import app.view.iterators.x_2;
import app.view.iterators.y0_2;

public final class SearchInsetsDispatcher implements ViewUtils.OnApplyWindowInsetsListener, x_2 {
    public final SearchView searchView;

    public SearchInsetsDispatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public y0_2 onApplyWindowInsets(View view, y0_2 insets) {
        return SearchView.h(this.searchView, view, insets);
    }

    @Override
    public y0_2 onApplyWindowInsets(View view, y0_2 insets, ViewUtils.RelativePadding padding) {
        return SearchView.g(this.searchView, view, insets, padding);
    }
}
