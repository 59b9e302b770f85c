package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import Bc.f_2;

import app.analytics.CallbackDispatcher;

import k0.k1_2;
import k0.o_2;
import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the settings options sheet from the bottom sheet's config and visibility.
 */
public final class SettingsOptionsContent implements Function2 {
  public final SettingsOptionsBottomSheet settingsOptions;  // Поле для экземпляра класса SettingsOptionsBottomSheet

  public SettingsOptionsContent(SettingsOptionsBottomSheet settingsOptions) {
    this.settingsOptions = settingsOptions;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    p_2 composer = (p_2) composerArg;
    if ((((Number) flags).intValue() & 3) == 2 && ((r_2) composer).F()) {
      ((r_2) composer).Z();
    } else {
      x0_2 composerKey = u_2.a;
      SettingsOptionsBottomSheet settingsOptionsBottomSheet = this.settingsOptions;  // Используем поле
      // Index 1 must match the position of the config property in properties.
      SettingsOptionsBottomSheet.Config config = ((SettingsOptionsBottomSheet.Config) settingsOptionsBottomSheet.configDelegate.getValue(settingsOptionsBottomSheet, SettingsOptionsBottomSheet.properties[1]));
      boolean isVisible = ((Boolean) ((k1_2) settingsOptionsBottomSheet.isVisible).getValue()).booleanValue();
      ((r_2) composer).f0(1533225401);
      // Only the bottom sheet instance is checked, because the callback captures nothing else.
      boolean changed = ((r_2) composer).h(settingsOptionsBottomSheet);
      Object composable = ((r_2) composer).R();
      if (changed || (composable == o_2.a)) {
        composable = new CallbackDispatcher(settingsOptionsBottomSheet, 20);
        ((r_2) composer).q0(composable);
      }
      // The stored object is read both as f_2 and as Function1, so CallbackDispatcher must satisfy
      // both.
      f_2 callback = (f_2) composable;
      ((r_2) composer).q(false);
      SettingsOptionsBottomSheetKt.OptionsSheet(config, isVisible, (Function1) callback, (r_2) composer, 0);
    }
    return Unit.a;
  }
}
