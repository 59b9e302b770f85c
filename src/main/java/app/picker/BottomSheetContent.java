/*
 * Supplies the composable body for several bottom sheets, with kind choosing which owner type is
 * cast and rendered. Kinds 0 to 3 each wrap a content lambda in WorkoutTheme, and any other kind
 * returns the TitleHolder text instead of Unit. Kind 0 turns the picker's initial duration into
 * minute and second list positions before handing them to PickerContent. Kind 2 keeps the chosen
 * index of an IntPickerSheet in remembered state. selectedDurationSeconds is the helper
 * PickerContent uses to turn two list positions back into seconds.
 */
package app.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compat.WorkoutThemeKt;
import app.titles.TitleHolder;
import app.wheel.NumberPickerContent;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsContent;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsContent;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * owner must be of the type the chosen kind casts to; a mismatch fails with ClassCastException
 * when invoked, not when constructed.
 */
public final class BottomSheetContent implements Function2 {
    public final int kind;
    public final Object owner;

    public BottomSheetContent(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Total of the selected minutes and seconds, in seconds
    public static final long selectedDurationSeconds(PickerTypeSheet sheet, int selectedMinutesIndex, int selectedSecondsIndex) {
        // Each index is a position in the sheet's minutes or seconds list, not a value; List.get
        // throws IndexOutOfBoundsException for an index outside the list, including -1.
        PickerTypeSheet.Companion companion = PickerTypeSheet.Companion;
        int minutes = ((Number) sheet.getMinutes().get(selectedMinutesIndex)).intValue();
        int seconds = ((Number) sheet.getSeconds().get(selectedSecondsIndex)).intValue();
        return PickerDurations.totalSeconds(minutes, seconds);
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) composer;
                int $changed = ((Number) integer).intValue();
                PickerTypeSheet sheet = (PickerTypeSheet) owner;
                PickerType pickerType = sheet.getPickerType();
                Composer skippingComposer;
                // Low two bits equal to 2 mean no input changed; if the composer is also skipping,
                // the whole group is skipped rather than recomposed. Kinds 1 to 3 repeat this
                // check.
                if (($changed & 3) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    PickerTypeSheet.Companion companion = PickerTypeSheet.Companion;
                    List minutesItems = sheet.getMinutes();
                    // Splits the initial duration into list entries: for 150 seconds the minutes
                    // list is searched for 2 and the seconds list for 30. indexOf gives -1 when
                    // the value is not listed, and that -1 reaches PickerContent unchanged.
                    long durationSeconds = PickerDurations.initialDurationSeconds(pickerType);
                    int indexOf = minutesItems.indexOf((int) (durationSeconds / 60));
                    int indexOf2 = sheet.getSeconds()
                            .indexOf((int) (PickerDurations.initialDurationSeconds(pickerType) % 60));
                    WorkoutThemeKt.WorkoutTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-878290441, true, new PickerContent(sheet, indexOf, indexOf2), $composer, 54), $composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composer;
                Composer skippingComposer;
                if ((((Number) integer).intValue() & 3) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    WorkoutThemeKt.WorkoutTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-559904915, true,
                            new PresetOptionsContent((PresetOptionsBottomSheet) owner),
                            $composer, 54), $composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) composer;
                int $changed = ((Number) integer).intValue();
                IntPickerSheet sheet = (IntPickerSheet) owner;
                Composer skippingComposer;
                if (($changed & 3) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    IntPickerSheet.Companion companion = IntPickerSheet.Companion;
                    // indexOf yields -1 if the selected value is not among the values.
                    int selectedIndex = sheet.getValues()
                            .indexOf(sheet.getSelectedValue());
                    Composer composerImpl = (Composer) $composer;
                    composerImpl.startReplaceGroup(537357005);
                    Object indexValue = composerImpl.rememberedValue();
                    // The index state is created only on the first composition of this group;
                    // later recompositions keep the current index instead of resetting it to
                    // selectedIndex.
                    if (indexValue == Composer.Companion.getEmpty()) {
                        indexValue = SnapshotIntStateKt.mutableIntStateOf(selectedIndex);
                        composerImpl.updateRememberedValue(indexValue);
                    }
                    MutableIntState selectedIndex$delegate = (MutableIntState) indexValue;
                    composerImpl.endReplaceGroup();
                    // NumberPickerContent receives both the starting index and the live state
                    // holding the current one.
                    WorkoutThemeKt.WorkoutTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1730604495, true, new NumberPickerContent(sheet, selectedIndex, 1, selectedIndex$delegate), composerImpl, 54), composerImpl, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) composer;
                Composer skippingComposer;
                if ((((Number) integer).intValue() & 3) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    WorkoutThemeKt.WorkoutTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1034417133, true,
                            new SettingsOptionsContent((SettingsOptionsBottomSheet) owner),
                            $composer, 54), $composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) composer;
                ((Number) integer).intValue();
                Composer composerImpl = (Composer) $composer;
                composerImpl.startReplaceGroup(666084174);
                // Unlike kinds 0 to 3, this branch returns the owner's title String rather than
                // Unit.
                String title = ((TitleHolder) owner).text;
                composerImpl.endReplaceGroup();
                return title;
            }
        }
    }
}
