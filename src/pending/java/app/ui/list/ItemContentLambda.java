/*
 * Renders one exercise row as an ExerciseTimerCard from an ExerciseItem, its view holder and its
 * zero-based index. Each nullable duration becomes a presence flag plus display text, the expanded
 * flag is read from the holder's isExpanded state, and the holder's expand and collapse callbacks
 * pass through unchanged.
 */
package app.ui.list;

import app.ui.util2.CommonUtilsKt;
import app.ui.util2.HashUtils;

import app.toolbar.ExerciseTimerCardKt;

import k0.k1_2;
import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import preset.edit.state.ExerciseItem;

public final class ItemContentLambda implements Function2 {
    public final ExerciseItem item;
    public final ItemAdapter.ItemViewHolder state;
    public final int index;

    public ItemContentLambda(final ExerciseItem item, final ItemAdapter.ItemViewHolder state, final int index) {
        this.item = item;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final p_2 composer = (p_2)o;
        final int n = ((Number) o2).intValue();
        if ((n & 0x3) == 0x2) {
            final r_2 composer2 = (r_2)composer;
            if (composer2.F()) {
                composer2.Z();
                return Unit.INSTANCE;
            }
        }
        final x0_2 local = u_2.a;
        // A null workDuration gives hasWork false and empty text, so the card always gets a
        // non-null string; rest and last rest follow the same rule.
        final boolean hasWork = item.workDuration != null;
        final String exerciseName = CommonUtilsKt.resolveString(item.exerciseName, composer);
        final String workDuration = item.workDuration;
        String workText;
        if (workDuration == null) {
            workText = "";
        }
        else {
            workText = workDuration;
        }
        final String restDuration = item.restDuration;
        final boolean hasRest = restDuration != null;
        String restText;
        if (restDuration == null) {
            restText = "";
        }
        else {
            restText = restDuration;
        }
        final int sets = item.sets;
        final boolean proOverlayVisible = item.proOverlayVisible;
        final String lastRestDuration = item.lastRestDuration;
        final boolean hasLastRest = lastRestDuration != null;
        String lastRestText;
        if (lastRestDuration == null) {
            lastRestText = "";
        }
        else {
            lastRestText = lastRestDuration;
        }
        final Function0 onExpand = state.onExpand;
        final Function0 onCollapse = state.onCollapse;
        // isExpanded is cast to k1_2 and its value unboxed, so that value must be a non-null
        // Boolean.
        final boolean expanded = (Boolean) ((k1_2) state.isExpanded).getValue();
        // The index is shifted to one-based: index 0 gives position 1, which is used for both
        // HashUtils.indexedKey tags.
        final int position = this.index + 1;
        // null, false and false fill the ninth, eleventh and twelfth arguments; 0, 0 and 3328 are
        // passed as given.
        ExerciseTimerCardKt.ExerciseTimerCard(hasWork, exerciseName, workText, hasRest, restText, hasLastRest, lastRestText, sets, null, proOverlayVisible, false, false, expanded, onExpand, onCollapse, HashUtils.indexedKey(position, "menu_button_"), HashUtils.indexedKey(position, "exercise_id_"), composer, 0, 0, 3328);
        return Unit.INSTANCE;
    }

}
