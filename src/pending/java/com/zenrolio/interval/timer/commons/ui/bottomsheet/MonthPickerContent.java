package com.zenrolio.interval.timer.commons.ui.bottomsheet;

import app.analytics.CommonUtils;

import app.compat.WorkoutThemeKt;

import app.picker.MonthPickerContentLambda;
import app.picker.MonthValuesHolder;

import java.util.List;

import k0.k0_2;
import k0.o_2;
import k0.p_2;
import k0.r0_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kc.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the month and year picker content for the given bottom sheet.
 */
public final class MonthPickerContent implements Function2 {
  public final MonthPickerBottomSheet picker;

  public MonthPickerContent(MonthPickerBottomSheet picker) {
      this.picker = picker;
  }

  @Override
    public final Object invoke(Object composerArg, Object flags) {
      p_2 composer = (p_2)composerArg;
      // Only when the low two bits of flags equal 2 and F() is true is the content left unbuilt.
      // Any other flags value always rebuilds it.
      if ((((Number)flags).intValue() & 0x3) == 2) {
         if (((r_2)composer).F()) {
               ((r_2)composer).Z();
               return Unit.a;
         }
      }

      x0_2 composerKey = u_2.a;
      pc.b_2 months = MonthValuesHolder.months;
      MonthPickerBottomSheet.Companion companion = MonthPickerBottomSheet.Companion;
      MonthPickerBottomSheet picker = this.picker;
      // indexOf gives -1 when the configured month is not in months. That -1 then becomes the
      // starting selection, and the same applies to the year below.
      int selectedMonthIndex = months.indexOf(picker.getConfig().date.getMonth());
      List<Integer> years = (List)((j_2)picker.yearsList).getValue();
      int selectedYearIndex = years.indexOf(picker.getConfig().date.getYear());

      // Remembered state holding the selected month index
      ((r_2)composer).f0(615078831);
      Object remembered;
      Object month = ((r_2)composer).R();
      k0_2 empty = o_2.a;
      // A state is created from the config only on the first pass. Later passes reuse the stored
      // state, so a changed config date does not reset the user's selection.
      if (month == empty) {
         remembered = androidx.compose.runtime.c_2.b(selectedMonthIndex);
         ((r_2)composer).q0(remembered);
      } else {
         remembered = month;
      }

      r0_2 selectedMonthState = (r0_2)remembered;
      // Remembered state holding the selected year index
      Object year = CommonUtils.switchGroup((r_2)composer, false, 615081422);
      if (year == empty) {
         remembered = androidx.compose.runtime.c_2.b(selectedYearIndex);
         ((r_2)composer).q0(remembered);
      }
      else {
         remembered = year;
      }

      r0_2 selectedYearState = (r0_2)remembered;
      ((r_2)composer).q(false);
      // Both the initial indexes and the live states are passed, so the content can compare the
      // current selection with the starting one.
      WorkoutThemeKt.WorkoutTheme(s0.d_2.c(1085581453, new MonthPickerContentLambda(picker, selectedMonthIndex, selectedYearIndex, selectedMonthState, selectedYearState), (r_2)composer), (r_2)composer, 6);
      return Unit.a;
    }
}
