/*
 * Reacts to each back stack change of the changelog flow by reporting screen views to analytics.
 * invoke copies itself via create with the StackChange stored in receiver, then runs
 * invokeSuspend. That method reads the top ChangelogStage and, for the first and finish stages,
 * passes an event name plus an ArgumentLambda built from the saved show-context string to
 * analytics.requestData.
 */
package app.whatsnew;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.flow3.ArgumentLambda;
import app.onboarding3.ChangelogStage;
import app.presetname.BackStack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhatsNewSuspendLambda extends oc.j_2 implements Function2 {
    public Object receiver;
    public final ChangelogViewModel viewModel;

    public WhatsNewSuspendLambda(ChangelogViewModel changelogViewModel, mc.a_2 continuation) {
        super(2, continuation);
        this.viewModel = changelogViewModel;
    }

    @Override
    public final mc.a_2 create(Object value, mc.a_2 continuation) {
        WhatsNewSuspendLambda whatsNewSuspendLambda = new WhatsNewSuspendLambda(this.viewModel, continuation);
        whatsNewSuspendLambda.receiver = value;
        return whatsNewSuspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WhatsNewSuspendLambda)this.create(((BackStack.StackChange)value), ((mc.a_2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        RequestCallbacks analytics = this.viewModel.analytics;
        S_2 savedState = this.viewModel.savedState;
        nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
        g2.g_2.i0(result);
        // Ordinal 0 reports the first screen and 3 the finish screen. Ordinals 1 and 2 report
        // nothing, and any other ordinal throws NoWhenBranchMatchedException.
        switch(((ChangelogStage)((BackStack.StackChange)this.receiver).top).ordinal()) {
            case 0: {
                String s = (String)savedState.a("com.zenrolio.interval.timer.feature.changelog.SHOW_CONTEXT");
                // With no saved context string the event is skipped, yet the branch still
                // completes with Unit.
                if(s != null) {
                    analytics.requestData("ProWhatsNewShowFirstScreen", new ArgumentLambda(s, 28));
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1: 
            case 2: {
                unit = Unit.INSTANCE;
                break;
            }
            case 3: {
                String s2 = (String)savedState.a("com.zenrolio.interval.timer.feature.changelog.SHOW_CONTEXT");
                // Same guard as the first-screen branch: nothing is sent unless the saved context
                // is non-null.
                if(s2 != null) {
                    analytics.requestData("ProWhatsNewShowFinishScreen", new ArgumentLambda(s2, 29));
                }
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return unit;
    }
}
