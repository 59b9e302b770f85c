/*
 * Restart function that captures every argument of UiUtils.HistoryContent except the Composer and
 * replays that call on each invocation. The first invoke argument must be a Composer. The second
 * is ignored, so the replayed call always gets updateChangedFlags(1) whatever the caller passes.
 */
package app.calendar2;

import app.flow.Flow;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import app.ui.utils.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final UiState $state;
    public final Flow $flow;
    public final Function1 $firstCallback;
    public final Function0 $firstAction;
    public final Function0 $secondAction;
    public final Function1 $secondCallback;
    public final Function1 $thirdCallback;
    public final Function1 $fourthCallback;
    public final Function1 $fifthCallback;
    public final Function1 $sixthCallback;
    public final Function1 $seventhCallback;

    // The trailing flags argument is not kept; the restart always passes 1.
    public LayoutLambda(UiState uiState, Flow flow, Function1 firstCallback, Function0 firstAction, Function0 secondAction, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, int changed) {
        this.$state = uiState;
        this.$flow = flow;
        this.$firstCallback = firstCallback;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$secondCallback = secondCallback;
        this.$thirdCallback = thirdCallback;
        this.$fourthCallback = fourthCallback;
        this.$fifthCallback = fifthCallback;
        this.$sixthCallback = sixthCallback;
        this.$seventhCallback = seventhCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values are passed by position, so the two Function0 actions must stay between the first
        // and second Function1 callbacks to match HistoryContent's parameter order. Reordering
        // constructor arguments would silently swap callbacks of the same type.
        UiUtils.HistoryContent(this.$state, this.$flow, this.$firstCallback, this.$firstAction, this.$secondAction, this.$secondCallback, this.$thirdCallback, this.$fourthCallback, this.$fifthCallback, this.$sixthCallback, this.$seventhCallback, (Composer) obj, ComposeNodeOps.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
