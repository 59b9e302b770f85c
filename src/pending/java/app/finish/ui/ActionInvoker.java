/*
 * Zero-argument callback that applies the fixed value -1 to a ResourceSource and then runs an
 * optional follow-up. The constructor stores the holder, the follow-up and a branch id, and
 * invoke() switches on that id. Every branch except 26 passes ResultHandle.INSTANCE, the holder,
 * -1 and the follow-up to Utils2.runAndInvoke. Branch 26 performs its steps inline. All branches,
 * including the default for unknown ids, return Unit.INSTANCE.
 */
package app.finish.ui;

import app.result.ResourceSource;
import app.result.ResultHandle;
import app.settings.proto.Utils2;

import androidx.datastore.preferences.protobuf.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many call sites. The id chosen at construction decides the branch, but the
 * branches differ only in whether the work is done inline or through Utils2.
 */
public final class ActionInvoker implements Function0 {
    public final ResourceSource stateHolder;
    /**
     * May be null, which is why branch 26 checks it before calling.
     */
    public final Function0 callback;

    /**
     * The int becomes callbackId. Any value is accepted, since ids outside 0 to 28 take the
     * default branch.
     */
    public ActionInvoker(ResourceSource stateHolder, Function0 callback, int i) {
        this.callbackId = i;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    public final int callbackId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 25, 27, 28 and default all make the identical call. Changing the behaviour for
        // one id means editing only that case, and a new id needs no case of its own.
        switch (callbackId) {
            case 0:
                // Passes the shared ResultHandle, this holder, the fixed value -1 and the
                // follow-up, which may be null.
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 1:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 2:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 3:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 4:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 5:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 6:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 7:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 8:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 9:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 10:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 11:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 12:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 13:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 14:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 15:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 16:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 17:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 18:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 19:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 20:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 21:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 22:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 23:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 24:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 25:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 26: {
                // Same steps done inline: check the handle, report -1, then run the optional callback.
                x0_2.F(ResultHandle.INSTANCE);
                // If the handle check above throws, this line is never reached and the holder
                // keeps its previous result.
                stateHolder.setResult(-1);
                // Read into a local once, so the null test and the call use the same reference.
                Function0 callback = this.callback;
                // A null follow-up is skipped, so only the result is set.
                if (callback != null) callback.invoke();
                return Unit.INSTANCE;
            }
            case 27:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            case 28:
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
            default:
                // Reached for negative ids and ids above 28, with the same call as the numbered
                // cases.
                Utils2.runAndInvoke(ResultHandle.INSTANCE, stateHolder, -1, callback);
                return Unit.INSTANCE;
        }
    }
}
