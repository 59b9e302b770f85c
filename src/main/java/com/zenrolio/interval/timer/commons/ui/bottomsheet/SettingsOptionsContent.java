/*
 * Renders the settings-options bottom sheet as a Compose content lambda tied to one
 * SettingsOptionsBottomSheet. It passes the sheet's config, its current content-visible flag and a
 * key-based click callback to SettingsOptionsBottomSheetKt.OptionsSheet.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import kotlin.reflect.KFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.analytics.CallbackDispatcher;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsOptionsContent implements Function2 {
  public final SettingsOptionsBottomSheet settingsOptions;  // Поле для экземпляра класса SettingsOptionsBottomSheet

  public SettingsOptionsContent(SettingsOptionsBottomSheet settingsOptions) {
    this.settingsOptions = settingsOptions;
  }

  @Override
  public final Object invoke(Object composerArg, Object flags) {
    Composer composer = (Composer) composerArg;
    if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
      ((Composer) composer).skipToGroupEnd();
    } else {
      SettingsOptionsBottomSheet settingsOptionsBottomSheet = this.settingsOptions;  // Используем поле
      SettingsOptionsBottomSheet.Config config = settingsOptionsBottomSheet.getCurrentConfig();
      // Reading the MutableState value during composition makes this scope recompose when
      // visibility changes.
      boolean isVisible = ((Boolean) ((MutableState) settingsOptionsBottomSheet.getContentVisible()).getValue()).booleanValue();
      ((Composer) composer).startReplaceGroup(1533225401);
      boolean changed = ((Composer) composer).changedInstance(settingsOptionsBottomSheet);
      Object composable = ((Composer) composer).rememberedValue();
      // The remembered CallbackDispatcher depends only on the sheet instance, so it survives
      // recompositions until a different sheet object is passed in.
      if (changed || (composable == Composer.Companion.getEmpty())) {
        composable = new CallbackDispatcher(20, settingsOptionsBottomSheet);
        ((Composer) composer).updateRememberedValue(composable);
      }
      Function1 callback = (Function1) composable;
      ((Composer) composer).endReplaceGroup();
      // Each click is reduced to the button's key before it reaches the callback, so the callback
      // never receives the Button object. This adapter lambda is created anew on every
      // composition.
      SettingsOptionsBottomSheetKt.OptionsSheet(config, isVisible, (Function1<SettingsOptionsBottomSheet.Config.Button, Unit>) button -> { callback.invoke(button.getKey()); return Unit.INSTANCE; }, (Composer) composer, 0);
    }
    return Unit.INSTANCE;
  }
}
