/*
 * Renders the preset-options bottom sheet body as a Compose content lambda bound to one
 * PresetOptionsBottomSheet. Each composition reads the haptic feedback composition local, the
 * sheet's config and the current value of its visible state. It remembers a click handler built
 * from the feedback and the sheet, then forwards all of these to
 * BottomSheetComposablesKt.PresetOptionsContent. Reading the state value here subscribes this
 * scope, so changing it triggers recomposition.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.analytics.DispatchLambda2;

import androidx.compose.ui.platform.CompositionLocalsKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PresetOptionsContent implements Function2 {
  public final PresetOptionsBottomSheet presetOptions;

    // Конструктор, принимающий объект PresetOptionsBottomSheet
    public PresetOptionsContent(PresetOptionsBottomSheet presetOptions) {
        this.presetOptions = presetOptions;
    }

    // Основной метод invoke, который будет выполнять необходимые действия
    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits equal 2, meaning the caller reports no
        // changed inputs, and the composer also allows skipping.
        if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Получаем resourceSource через CompositionLocalsKt
            ProvidableCompositionLocal local = CompositionLocalsKt.getLocalHapticFeedback();
            HapticFeedback resourceSource = (HapticFeedback) ((Composer) composer).consume(local);

            // Доступ к полям напрямую
            PresetOptionsBottomSheet presetBottomSheet = this.presetOptions;
            PresetOptionsBottomSheet.Config config = presetBottomSheet.getCurrentConfig();
            boolean isFirstLaunch = ((Boolean) ((MutableState) presetBottomSheet.getVisibleState()).getValue()).booleanValue();

            // Создаем lambda-объект
            ((Composer) composer).startReplaceGroup(-533707064);
            // Both changedInstance results are stored in locals before the || test so that both
            // calls always run. Each call records its argument in the slot table, and
            // short-circuiting would leave the second slot stale.
            boolean changedResourceSource = ((Composer) composer).changedInstance(resourceSource);
            boolean changedPresetBottomSheet = ((Composer) composer).changedInstance(presetBottomSheet);

            // Создаем lambda заново, если входные данные изменились или она еще не сохранена
            Object composable = ((Composer) composer).rememberedValue();
            // The handler is rebuilt when either captured instance differs by reference from the
            // previous composition, or on first composition, when the slot still holds the empty
            // marker.
            if (changedResourceSource || changedPresetBottomSheet || (composable == Composer.Companion.getEmpty())) {
                composable = new DispatchLambda2(23, resourceSource, presetBottomSheet);
                ((Composer) composer).updateRememberedValue(composable);
            }

            // The call below passes null for its second argument with default mask 2, which under
            // Compose's calling convention makes the callee use its own default for that
            // parameter.
            Function1 function = (Function1) composable;
            ((Composer) composer).endReplaceGroup();

            // Вызываем метод для контента с нужными параметрами
            BottomSheetComposablesKt.PresetOptionsContent(
                config,
                null,
                isFirstLaunch,
                function,
                (Composer) composer,
                0, 2
            );
        }
        return Unit.INSTANCE;
    }
}
