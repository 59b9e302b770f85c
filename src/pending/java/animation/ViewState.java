/*
 * Holds the UI state for one view as Compose state objects, with a summary derived from the
 * instance itself.
 */
package animation;

import app.analytics.ListAccessor;

import runtime.ComposeNodeOps;
import runtime.DerivedState;
import runtime.MutableState2;

public final class ViewState {
    public final MutableState2 expanded;
    public final MutableState2 selection;
    public final DerivedState summary;
    public final MutableState2 title;

    public ViewState() {
        Boolean bool = Boolean.FALSE;
        this.expanded = ComposeNodeOps.createState(bool);
        this.selection = ComposeNodeOps.createState(null);
        this.title = ComposeNodeOps.createState(null);
        // Created last, after the three mutable states are assigned; its accessor is given this
        // instance.
        this.summary = ComposeNodeOps.createDerivedState(new ListAccessor(this, 14));
    }
}
