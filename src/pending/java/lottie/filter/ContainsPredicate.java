/*
 * Entry filter that accepts an entry exactly when its key is contained in the filter state's keys.
 */
package lottie.filter;

import selection.Entry;
import selection.EntryFilter;

public final class ContainsPredicate implements EntryFilter {
    public final FilterState state;

    public ContainsPredicate(FilterState state) {
        this.state = state;
    }

    @Override
    public final boolean matches(Entry entry) {
        return state.keys.contains(entry.key);
    }
}
