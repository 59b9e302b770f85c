/*
 * Builds the month-and-year picker content for a MonthPickerBottomSheet. It turns the config's
 * initial month and year into list positions and keeps two remembered int states seeded with those
 * positions. Both the positions and the states are handed to MonthPickerContentLambda inside
 * WorkoutTheme.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import kotlin.enums.EnumEntries;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Lazy;
import app.analytics.CommonUtils;

import app.compat.WorkoutThemeKt;

import app.picker.MonthPickerContentLambda;
import app.picker.MonthValuesHolder;

import java.util.List;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthPickerContent implements Function2 {
  public final MonthPickerBottomSheet picker;

  public MonthPickerContent(MonthPickerBottomSheet picker) {
      this.picker = picker;
  }

  @Override
    public final Object invoke(Object composerArg, Object flags) {
      Composer composer = (Composer)composerArg;
      // The early return skips the whole body only when the caller reports no changed inputs and
      // the composer permits skipping.
      if ((((Number)flags).intValue() & 0x3) == 2) {
         if (((Composer)composer).getSkipping()) {
               ((Composer)composer).skipToGroupEnd();
               return Unit.INSTANCE;
         }
      }

      EnumEntries months = MonthValuesHolder.months;
      MonthPickerBottomSheet.Companion companion = MonthPickerBottomSheet.Companion;
      MonthPickerBottomSheet picker = this.picker;
      // Positions come from indexOf, so a value missing from its list yields -1. For example, an
      // initial year that is absent from getYearOptions seeds the year state with -1.
      int selectedMonthIndex = months.indexOf(picker.getCurrentConfig().getInitialYearMonth().getMonth());
      List<Integer> years = picker.getYearOptions();
      int selectedYearIndex = years.indexOf(picker.getCurrentConfig().getInitialYearMonth().getYear());

      // Remembered state holding the selected month index
      ((Composer)composer).startReplaceGroup(615078831);
      Object remembered;
      Object month = ((Composer)composer).rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The seed is used only on first composition; after that the stored state is reused, so a
      // later change to the config's initial month does not reset a selection already made.
      if (month == empty) {
         remembered = SnapshotIntStateKt.mutableIntStateOf(selectedMonthIndex);
         ((Composer)composer).updateRememberedValue(remembered);
      } else {
         remembered = month;
      }

      MutableIntState selectedMonthState = (MutableIntState)remembered;
      // Remembered state holding the selected year index
      Object year = CommonUtils.switchGroup((Composer)composer, false, 615081422);
      if (year == empty) {
         remembered = SnapshotIntStateKt.mutableIntStateOf(selectedYearIndex);
         ((Composer)composer).updateRememberedValue(remembered);
      }
      else {
         remembered = year;
      }

      MutableIntState selectedYearState = (MutableIntState)remembered;
      ((Composer)composer).endReplaceGroup();
      // rememberComposableLambda keeps a single composable lambda across recompositions and
      // updates it with the newly built MonthPickerContentLambda, which carries the current
      // indexes and states.
      WorkoutThemeKt.WorkoutTheme(ComposableLambdaKt.rememberComposableLambda(1085581453, true, new MonthPickerContentLambda(picker, selectedMonthIndex, selectedYearIndex, selectedMonthState, selectedYearState), (Composer)composer, 54), (Composer)composer, 6);
      return Unit.INSTANCE;
    }
}
