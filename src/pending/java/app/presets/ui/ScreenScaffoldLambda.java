package app.presets.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.analytics.SuspendLambda;

import app.workouts.WorkoutsScreenKt;

import app.timer.coroutines.v0_2;

import youtube.player.ViewFactoryLambda;



import rating.ui.ItemProvider;
import rating.ui.ItemProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content that passes the view model, an item provider and the screen callbacks into
 * WorkoutsScreen.
 */
public final class ScreenScaffoldLambda implements Function2 {
    public final Ic.k viewModel;
    public final Modifier modifier;
    public final PresetsUiState uiState;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function0 onStart;
    public final Function1 onRetry;
    public final Function1 onDismiss;

    public ScreenScaffoldLambda(Ic.k viewModel, Modifier modifier, PresetsUiState uiState, Function1 onBack, Function1 onSelect, Function0 onStart, Function1 onRetry, Function1 onDismiss) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.uiState = uiState;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onStart = onStart;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits equal 2 and F() is true, Z() runs and nothing below executes,
        // including the v0_2.d call.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ItemProvider itemProvider = ItemProviderKt.rememberItemProvider(composer);
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(-1711966096);
        // The SuspendLambda is rebuilt only when f reports a different itemProvider. Otherwise the
        // cached one is handed to v0_2.d.
        boolean providerChanged = composerImpl2.changed(itemProvider);
        Object rememberedEffect = composerImpl2.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (providerChanged || rememberedEffect == emptyMarker) {
            rememberedEffect = new SuspendLambda(itemProvider, null, 17);
            composerImpl2.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composerImpl2.endReplaceGroup();
        // viewModel is not part of any change check here. It is passed straight through on every
        // pass.
        v0_2.d(this.viewModel, effect, composer, 0);
        Modifier fillModifier = androidx.compose.foundation.layout.e_2.d(this.modifier, 1.0f);
        composerImpl2.startReplaceGroup(-1711953339);
        // A single | rather than || makes f run on all six values every time. With ||, the later
        // checks would be skipped once one reports a change.
        boolean callbacksChanged = composerImpl2.changed(this.uiState) | composerImpl2.changed(this.onBack) | composerImpl2.changed(this.onSelect) | composerImpl2.changed(this.onStart) | composerImpl2.changed(this.onRetry) | composerImpl2.changed(this.onDismiss);
        PresetsUiState presetsUiState = this.uiState;
        Function1 backAction = this.onBack;
        Function1 selectAction = this.onSelect;
        Function0 startAction = this.onStart;
        Function1 retryAction = this.onRetry;
        Function1 dismissAction = this.onDismiss;
        Object rememberedContent = composerImpl2.rememberedValue();
        // Rebuilt when any of the six inputs changed or nothing is cached. Otherwise the earlier
        // ViewFactoryLambda is reused.
        if (callbacksChanged || rememberedContent == emptyMarker) {
            rememberedContent = new ViewFactoryLambda(presetsUiState, backAction, selectAction, startAction, retryAction, dismissAction);
            composerImpl2.updateRememberedValue(rememberedContent);
        }
        Function1 content = (Function1) rememberedContent;
        composerImpl2.endReplaceGroup();
        // Only the fill modifier, the item provider and the content are supplied. The other slots
        // are null or false.
        WorkoutsScreenKt.WorkoutsScreen(fillModifier, itemProvider, null, null, null, null, false, null, content, composer, 0, 508);
        return Unit.INSTANCE;
    }
}
