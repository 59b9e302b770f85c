/*
 * Restart block for three dialog composables that each take a title plus confirm and cancel
 * actions. The last constructor argument chooses which one invoke reruns, and the other int is not
 * read.
 */
package app.finish.ui;

import app.abtest.OfferingConfigMapper;
import app.interval.util.ComposeUtilsKt;
import app.compose2.TimerDialogContentKt;
import app.runtime.ChangedFlags;
import app.runtime.ComposeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final String title;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Both actions are stored and passed on unchanged, in confirm-then-cancel order, to whichever
     * dialog runs.
     */
    public TitledContent(String title, Function0 function02, Function0 function03, int i, int i2) {
        this.callbackId = i2;
        this.title = title;
        this.onConfirm = function02;
        this.onCancel = function03;
    }

    public final int callbackId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        // Id 0 reruns ConfirmDialog, 1 reruns TitleDialog, and any other id reruns
        // showTimerWithActions. Each gets flags rebuilt from 1.
        switch (this.callbackId) {
            case 0: {
                ComposeHost composer2 = (ComposeHost) composer;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                OfferingConfigMapper.ConfirmDialog(this.title, this.onConfirm, this.onCancel, composer2, i);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeHost composer2 = (ComposeHost) composer;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                ComposeUtilsKt.TitleDialog(this.title, this.onConfirm, this.onCancel, composer2, i);
                return Unit.INSTANCE;
            }
            // Negative ids also land here.
            default: {
                ComposeHost composer2 = (ComposeHost) composer;
                ((Integer) obj2).getClass();
                int i = ChangedFlags.update(1);
                TimerDialogContentKt.showTimerWithActions(this.title, this.onConfirm, this.onCancel, composer2, i);
                return Unit.INSTANCE;
            }
        }
    }
}
