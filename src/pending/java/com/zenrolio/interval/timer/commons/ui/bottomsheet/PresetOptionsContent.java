package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import app.analytics.DispatchLambda2;

import app.compat.CompositionLocalsKt;

import k0.k1_2;
import k0.o_2;
import k0.p_2;
import k0.r_2;
import k0.t1_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the preset options sheet from the bottom sheet's config and first-launch flag.
 */
public final class PresetOptionsContent implements Function2 {
  public final PresetOptionsBottomSheet presetOptions;

    // Конструктор, принимающий объект PresetOptionsBottomSheet
    public PresetOptionsContent(PresetOptionsBottomSheet presetOptions) {
        this.presetOptions = presetOptions;
    }

    // Основной метод invoke, который будет выполнять необходимые действия
    @Override
    public final Object invoke(Object composerArg, Object flags) {
        p_2 composer = (p_2) composerArg;
        // Same rule as the other sheets: low bits equal to 2 with F() true means nothing is
        // rebuilt.
        if ((((Number) flags).intValue() & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).Z();
        } else {
            x0_2 composerKey = u_2.a;
            // Получаем resourceSource через CompositionLocalsKt
            t1_2 local = CompositionLocalsKt.LocalResourceSource;
            L0.a_2 resourceSource = (L0.a_2) ((r_2) composer).j(local);

            // Доступ к полям напрямую
            PresetOptionsBottomSheet presetBottomSheet = this.presetOptions;
            // Index 2 must stay in step with the position of the config property in properties.
            PresetOptionsBottomSheet.Config config = ((PresetOptionsBottomSheet.Config) presetBottomSheet.configDelegate.getValue(presetBottomSheet, PresetOptionsBottomSheet.properties[2]));
            boolean isFirstLaunch = ((Boolean) ((k1_2) presetBottomSheet.firstLaunchState).getValue()).booleanValue();

            // Создаем lambda-объект
            ((r_2) composer).f0(-533707064);
            // Both checks are separate statements so each runs on every pass. Folding them into
            // the condition would let || skip the second one.
            boolean changedResourceSource = ((r_2) composer).h(resourceSource);
            boolean changedPresetBottomSheet = ((r_2) composer).h(presetBottomSheet);

            // Создаем lambda заново, если входные данные изменились или она еще не сохранена
            Object composable = ((r_2) composer).R();
            // A new callback is made only when an input changed or none is stored yet. Otherwise
            // the stored instance is reused and keeps its identity.
            if (changedResourceSource || changedPresetBottomSheet || (composable == o_2.a)) {
                composable = new DispatchLambda2(23, resourceSource, presetBottomSheet);
                ((r_2) composer).q0(composable);
            }

            Function1 function = (Function1) composable;
            ((r_2) composer).q(false);

            // Вызываем метод для контента с нужными параметрами
            BottomSheetComposablesKt.PresetOptionsSheet(
                config,
                null,
                isFirstLaunch,
                function,
                (r_2) composer,
                0
            );
        }
        return Unit.a;
    }
}
