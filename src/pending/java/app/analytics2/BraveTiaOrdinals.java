/*
 * Builds lookup tables at class initialization that turn an enum constant's ordinal into a switch
 * case number starting at 1. The BraveTia table is published through the public static field.
 * Tables for TimerPhase, WorkoutLevel, WorkoutType and WorkoutCategory are filled the same way
 * inside the initializer. Each assignment sits in its own try, so a NoSuchFieldError for one
 * constant leaves only that slot at 0 and the class still loads.
 */
package app.analytics2;

import app.timer.TimerPhase;
import app.workout.WorkoutCategory;
import app.workout.WorkoutLevel;
import app.workout.WorkoutType;

import com.zenrolio.interval.timer.domain.entity.workout.BraveTia;

public abstract class BraveTiaOrdinals {
    /**
     * Indexed by BraveTia.ordinal(). Holds 1 to 4 for ABS, UPPER_BODY, LOWER_BODY and HIIT, and 0
     * for any other constant, which a switch handles as its default.
     */
    public static final int[] $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia;

    // Ordinal lookup tables for switches over these enums.
    static {
        // Sized by values().length, so every ordinal is a valid index even if constants are
        // reordered or added.
        int[] workoutMapping = new int[BraveTia.values().length];
        try {
            // For example, if ABS has ordinal 2, slot 2 gets 1, so a switch on the value stored at
            // ABS.ordinal() always lands on case 1, whatever that ordinal is.
            workoutMapping[BraveTia.ABS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            workoutMapping[BraveTia.UPPER_BODY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            workoutMapping[BraveTia.LOWER_BODY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            workoutMapping[BraveTia.HIIT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Assigned only after all four slots are filled, so code reading the field after
        // initialization sees the complete table.
        $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia = workoutMapping;
        int[] phaseMapping = new int[TimerPhase.values().length];
        try {
            // From here on the tables are indexed by fixed positions rather than by ordinal()
            // calls, and each Companion read sits inside its try.
            phaseMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimerPhase.Companion companion = TimerPhase.Companion;
            phaseMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimerPhase.Companion companion = TimerPhase.Companion;
            phaseMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimerPhase.Companion companion = TimerPhase.Companion;
            phaseMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // WorkoutLevel positions 0–2 map to cases 1–3.
        int[] levelMapping = new int[WorkoutLevel.values().length];
        try {
            levelMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutLevel.Companion companion = WorkoutLevel.Companion;
            levelMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutLevel.Companion companion = WorkoutLevel.Companion;
            levelMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // WorkoutType uses three slots, but not in position order.
        int[] typeMapping = new int[WorkoutType.values().length];
        try {
            typeMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutType.Companion companion = WorkoutType.Companion;
            // The order is swapped here: position 2 gets case 2 and position 1 gets case 3, so
            // these case numbers do not follow position order.
            typeMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutType.Companion companion = WorkoutType.Companion;
            typeMapping[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        // WorkoutCategory positions 0–9 map to cases 1–10, with one try per slot.
        int[] categoryMapping = new int[WorkoutCategory.values().length];
        try {
            categoryMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[8] = 9;
        } catch (NoSuchFieldError ignored) {}
        // The last slot, position 9, gets case 10, which closes the category table.
        try {
            WorkoutCategory.Companion companion = WorkoutCategory.Companion;
            categoryMapping[9] = 10;
        } catch (NoSuchFieldError ignored) {}
    }
}
