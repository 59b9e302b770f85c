/*
 * Builds a screen body from a Composer. It obtains an ItemProvider, hands a stored effect built
 * from it to v0_2.d together with viewModel, and then passes a stored ViewFactoryLambda holding
 * uiState and the five callbacks to WorkoutsScreen as its content. Both stored objects are read
 * back with R and replaced through q0 only when their inputs report a change through f or the
 * stored value is o_2.a. Each such block is bracketed by an f0 call with a fixed key and q(false).
 */
package app.presets.ui;

import app.analytics.SuspendLambda;

import app.workouts.WorkoutsScreenKt;

import app.timer.coroutines.v0_2;

import youtube.player.ViewFactoryLambda;

import compose.modifier.t_2;

import k0.Composer;
import k0.ComposerImpl;
import k0.k0_2;
import k0.o_2;
import k0.u_2;
import k0.x0_2;

import rating.ui.ItemProvider;
import rating.ui.ItemProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenScaffoldLambda implements Function2 {
    public final Ic.k viewModel;
    public final t_2 modifier;
    public final PresetsUiState uiState;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function0 onStart;
    public final Function1 onRetry;
    public final Function1 onDismiss;

    public ScreenScaffoldLambda(Ic.k viewModel, t_2 modifier, PresetsUiState uiState, Function1 onBack, Function1 onSelect, Function0 onStart, Function1 onRetry, Function1 onDismiss) {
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
        // When the low two bits of the flags equal 2 (for example 6, since 6 & 3 = 2) and F() is
        // true, nothing is emitted; Z() is called and Unit is returned.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.Z();
                return Unit.INSTANCE;
            }
        }
        x0_2 compositionLocal = u_2.a;
        ItemProvider itemProvider = ItemProviderKt.rememberItemProvider(composer);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.f0(-1711966096);
        boolean providerChanged = composerImpl2.f(itemProvider);
        Object rememberedEffect = composerImpl2.R();
        k0_2 emptyMarker = o_2.a;
        if (providerChanged || rememberedEffect == emptyMarker) {
            // The effect captures itemProvider, so it is rebuilt whenever f reports that provider
            // as changed; otherwise the stored instance is reused.
            rememberedEffect = new SuspendLambda(itemProvider, null, 17);
            composerImpl2.q0(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composerImpl2.q(false);
        v0_2.d(this.viewModel, effect, composer, 0);
        t_2 fillModifier = androidx.compose.foundation.layout.e_2.d(this.modifier, 1.0f);
        composerImpl2.f0(-1711953339);
        // Non-short-circuit | makes f run for all six values on every pass; with || the later
        // calls would be skipped once one of them returned true.
        boolean callbacksChanged = composerImpl2.f(this.uiState) | composerImpl2.f(this.onBack) | composerImpl2.f(this.onSelect) | composerImpl2.f(this.onStart) | composerImpl2.f(this.onRetry) | composerImpl2.f(this.onDismiss);
        PresetsUiState presetsUiState = this.uiState;
        Function1 backAction = this.onBack;
        Function1 selectAction = this.onSelect;
        Function0 startAction = this.onStart;
        Function1 retryAction = this.onRetry;
        Function1 dismissAction = this.onDismiss;
        Object rememberedContent = composerImpl2.R();
        if (callbacksChanged || rememberedContent == emptyMarker) {
            rememberedContent = new ViewFactoryLambda(presetsUiState, backAction, selectAction, startAction, retryAction, dismissAction);
            composerImpl2.q0(rememberedContent);
        }
        Function1 content = (Function1) rememberedContent;
        composerImpl2.q(false);
        // viewModel is not passed here and reaches only v0_2.d above, while uiState and the
        // callbacks arrive inside content.
        WorkoutsScreenKt.WorkoutsScreen(fillModifier, itemProvider, null, null, null, null, false, null, content, composer, 0, 508);
        return Unit.INSTANCE;
    }
}
