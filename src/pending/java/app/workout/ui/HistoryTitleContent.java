package app.workout.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compat.AppColors;
import app.compat.AppColorsKt;
import app.pool.CollectionUtils;
import app.timer.coroutines.ProgressIndicator;
import app.ui.font.FontWeight;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import measure.DpUnits;
import measure.DpUnitsCompanion;

import androidx.compose.runtime.CompositionLocal;

/**
 * Composable body for the history screen title. It captures no state, so one shared instance
 * serves every call.
 */
public final class HistoryTitleContent implements Function2 {
    public static final HistoryTitleContent INSTANCE = new HistoryTitleContent();

    public HistoryTitleContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low two bits equal to 2 mean no parameter changed. Only then may a composer that is
        // already skipping skip the whole group.
        if ((i & 3) != 2 || !((Composer) composer).getSkipping()) {
            String title = androidx.datastore.preferences.protobuf.x0_2.X(composer, 2131952541);
            CompositionLocal localColors = AppColorsKt.LocalAppColors;
            // The colour is read from the current app palette, so the title follows theme changes.
            long color = ((AppColors) ((Composer) composer).consume(localColors)).onSurface;
            FontWeight.Companion.getClass();
            FontWeight bold = FontWeight.Bold;
            long size = CollectionUtils.sp(18);
            // Both side arguments use this one value, so they change together.
            float horizontal = 16;
            DpUnitsCompanion dpCompanion = DpUnits.Companion;
            // The text is 18 sp, bold, in the palette's onSurface colour.
            ProgressIndicator.Text(title, androidx.compose.foundation.layout.d_2.l(Modifier.Companion, horizontal, 24, horizontal, 12), color, size, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            return;
        }
        ((Composer) composer).skipToGroupEnd();
    }
}
