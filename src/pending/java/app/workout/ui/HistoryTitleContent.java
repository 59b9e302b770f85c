/*
 * Composable body that draws the history title text. It takes the string from a fixed resource,
 * the colour from the onSurface value of the app colours provided through composition, a bold
 * weight and an 18 sp size. It skips, like the other bodies, when the low two bits of i are 2 and
 * the composer may skip.
 */
package app.workout.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.compat.AppColors;
import app.compat.AppColorsKt;
import app.pool.CollectionUtils;
import app.util3.JavaCompose;
import androidx.compose.ui.text.font.FontWeight;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.CompositionLocal;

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
        if ((i & 3) != 2 || !((Composer) composer).getSkipping()) {
            String title = JavaCompose.stringResource(composer, 2131952541);
            CompositionLocal localColors = AppColorsKt.LocalAppColors;
            // The colours are read from the composition local, so the title follows whichever
            // AppColors the surrounding theme provides.
            long color = JavaCompose.onSurface((AppColors) ((Composer) composer).consume(localColors));
            FontWeight.Companion.getClass();
            FontWeight bold = FontWeight.Companion.getBold();
            long size = CollectionUtils.sp(18);
            float horizontal = 16;
            Dp.Companion dpCompanion = Dp.Companion;
            // The padding helper receives 16, 24, 16 and 12.
            JavaCompose.text(title, JavaCompose.padding(Modifier.Companion, horizontal, 24, horizontal, 12), color, size, bold, composer);
            return;
        }
        ((Composer) composer).skipToGroupEnd();
    }
}
