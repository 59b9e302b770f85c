/*
 * Adapts a screen's state and six callbacks to the Compose two-argument content signature, so the
 * same call to ComposeHelpersKt.content can be rerun with the captured values.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeNodeOps;
import runtime.Composer;

public final class ContentLambda implements Function2 {

    public final UiState state;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function1 valueAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public ContentLambda(UiState uiState, Function0 firstAction, Function0 secondAction, Function1 valueAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int flags) {
        this.state = uiState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.valueAction = valueAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // Changed flags come from updateChangedFlags(1) instead of the caller's changedValue, so
        // every invocation passes the same value.
        int changed = ComposeNodeOps.updateChangedFlags(1);
        // Arguments keep the constructor's order and end with the composer taken from
        // composerValue.
        ComposeHelpersKt.content(this.state, this.firstAction, this.secondAction, this.valueAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, changed);
        return Unit.INSTANCE;
    }
}
