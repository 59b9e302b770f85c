/*
 * Composable body that draws the placement banner for the history screen. It follows the same skip
 * rule as the other bodies here: the low two bits of i equal to 2, together with a skipping
 * composer, leave the previous output in place.
 */
package app.workout.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.banner.BannerPlacement;
import app.timer.coroutines.UiHelpersKt;
import app.util3.JavaCompose;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Dp;


public final class HistoryHeaderContent implements Function2 {
    public final VisibilityAdapter.VisibilityViewHolder $state;

    public HistoryHeaderContent(VisibilityAdapter.VisibilityViewHolder visibilityViewHolder) {
        this.$state = visibilityViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((Composer) composer).getSkipping()) {
            float horizontal = 16;
            Dp.Companion dpCompanion = Dp.Companion;
            // The padding helper receives 16, 18, 16 and 0.
            Modifier modifier = JavaCompose.padding(Modifier.Companion, horizontal, 18, horizontal, 0.0F);
            VisibilityAdapter.VisibilityViewHolder state = this.$state;
            // The holder supplies both the banner state and the click handler, so the banner shows
            // and reacts to that holder's current data. The placement is fixed to HISTORY.
            UiHelpersKt.PlacementBanner(state.getState(), BannerPlacement.HISTORY, modifier, null, state.getOnClick(), composer, 432, 8);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
    }
}
