/*
 * Runnable that performs one SearchView step, chosen by action. Code 0 calls static e, code 1
 * shows the view, code 2 calls static d, and any other value requests focus and shows the keyboard
 * if needed.
 */
package app.search;

import com.google.android.material.search.SearchView;

public final class SearchRunnable implements Runnable {
    public final SearchView searchView;
    public final int action;

    public SearchRunnable(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    public final void run() {
        switch(this.action) {
            case 0:
                SearchView.e(this.searchView);
                break;
            case 1:
                this.searchView.show();
                break;
            case 2:
                SearchView.d(this.searchView);
                break;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
        }
    }
}
