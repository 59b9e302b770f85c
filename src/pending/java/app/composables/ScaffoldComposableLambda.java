/*
 * Wraps a content lambda so it can be called later as a two-argument function with a composer.
 * Index 0 places the content through CenteredContent; any other index places it through
 * ToolbarContent.
 */
package app.composables;

import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.composition.ContentLambda;
import app.sheet.ToolbarContentKt;
import app.ui.util.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldComposableLambda implements Function2 {

    public final int switchIndex;

    public final ContentLambda content;

    // The changed value is not kept; invoke always passes fixed flags.
    public ScaffoldComposableLambda(ContentLambda content, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();

        switch (index) {
            case 0:
                // Both branches pass the same constant mask, updateChangedFlags(7), whatever the
                // second argument to invoke is, because that argument is only type-checked.
                int flags = ComposeNodeOps.updateChangedFlags(7);
                ComposeUtilsKt.CenteredContent(this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int toolbarFlags = ComposeNodeOps.updateChangedFlags(7);
                ToolbarContentKt.ToolbarContent(this.content, composer, toolbarFlags);
                return Unit.INSTANCE;
        }
    }
}
