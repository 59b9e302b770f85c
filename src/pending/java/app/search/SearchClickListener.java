/*
 * Click listener that routes to one of three static SearchView helpers, chosen by the action code
 * fixed at construction. Code 0 calls f, code 1 calls a, and any other value calls j; each helper
 * receives the search view and the clicked view.
 */
package app.search;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final int action;

    public SearchClickListener(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    public final void onClick(View view) {
        switch(action) {
            case 0:
                SearchView.f(this.searchView, view);
                break;
            case 1:
                SearchView.a(this.searchView, view);
                break;
            default:
                SearchView.j(this.searchView, view);
        }
    }
}
