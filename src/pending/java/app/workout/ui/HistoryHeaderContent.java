package app.workout.ui;

import app.settings3.SettingsSection;
import app.timer.coroutines.UiHelpersKt;

import compose.modifier.Modifier2;
import compose.modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import measure.DpUnits;
import measure.DpUnitsCompanion;

import runtime.ComposeCompiler;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.OpaqueKey;

/**
 * Composable body for the history banner header. It reads state and click handler from the
 * captured holder on each composition.
 */
public final class HistoryHeaderContent implements Function2 {
    public final HistoryBanner.VisibilityViewHolder $state;

    public HistoryHeaderContent(HistoryBanner.VisibilityViewHolder visibilityViewHolder) {
        this.$state = visibilityViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            OpaqueKey key = ComposeCompiler.key;
            // Both side arguments share this value so they stay equal.
            float horizontal = 16;
            DpUnitsCompanion dpCompanion = DpUnits.Companion;
            Modifier2 modifier = androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, horizontal, 18, horizontal, 0.0F, 8);
            HistoryBanner.VisibilityViewHolder state = this.$state;
            // The banner is placed in the history section. Its state and click handler always come
            // from the same holder instance.
            UiHelpersKt.PlacementBanner(state.state, SettingsSection.HISTORY, modifier, null, state.onClick, composer, 432, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
