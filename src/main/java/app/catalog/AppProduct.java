/*
 * Fixed catalog of apps, each constant pairing an Android package name with an int kept in resId.
 * Callers read the two public final fields directly. The enum holds no other state or behaviour,
 * so adding an entry only means adding one constant with both values.
 */
package app.catalog;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant in the
 * middle shifts the ordinal of every later one.
 */
public enum AppProduct {
    CALCU("com.candl.athena", 2131951826),
    FRACTION("com.zenrolio.calculator.freefraction", 2131951832),
    CALC_PLUS("com.zenrolio.calculator.freedecimal", 2131951825),
    CURRENCY_CONVERTER("com.zenrolio.currencyconverter", 2131951827),
    MIRROR("mmapps.mirror.free", 2131951836),
    PERIOD_CALENDAR("com.lbrc.PeriodCalendar", 2131951839),
    FLASHLIGHT("com.zenrolio.flashlight", 2131951831),
    TIMER("com.zenrolio.timerplus", 2131951843),
    EGG_TIMER("dindonlabs.eggtimer", 2131951830),
    STEAK_TIMER("dindonlabs.steaktimer", 2131951841),
    MAGNIFIER("mmapps.mobile.magnifier", 2131951835),
    DISCOUNT("mmapps.mobile.discount.calculator", 2131951829),
    SOUND_RECORDER("com.zenrolio.recorder", 2131951840),
    BARCODE("com.zenrolio.barcodeplus", 2131951823),
    PDF_SCANNER("com.pdf.scanner.document.free.doc.scan.cam", 2131951838),
    INTERVAL_TIMER("com.interval.timer.workout.tabata.hiit.free", 2131951834),
    DIARY("com.daily.journal.diary.lock.mood.tracker.free", 2131951828),
    SUDOKU("com.sudoku.puzzles.free.killer.classic.fun", 2131951842),
    BLOCK_PUZZLE("com.block.puzzle.jewel.games.blast.free", 2131951824),
    AUDIO_EDITOR("com.audio.editor.music.edit.sound.ringtone.free", 2131951821),
    AFFIRMATIONS("com.daily.affirmations.motivation.positive.quotes.free", 2131951818),
    WOOD_BLOCK_PUZZLE("com.wood.block.puzzle.cube.games.free", 2131951845),
    GRATITUDE_JOURNAL("com.gratitude.journal.selfcare.mental.health.free", 2131951833),
    AI_CALC("com.calculator.ai.scientific.photo.maths.solver.free", 2131951819),
    WATER_SORT_PUZZLE("com.water.sort.puzzle.color.liquid.bottle", 2131951844),
    AI_TRANSCRIBE("com.ai.transcribe.voice.to.text.free", 2131951820),
    BABY_SLEEP_TRACKER("com.baby.sleep.tracker.feeding.diaper.free", 2131951822),
    NIGHTY_AI("com.nighty.ai.story.generator.bedtime.stories", 2131951837);

    /**
     * Stored exactly as passed. Nothing checks its format or that it is unique across constants.
     */
    public final String packageName;
    public final int resId;

    /**
     * Runs once per constant when the enum class initializes, so both fields are set before any
     * caller can read them.
     */
    AppProduct(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }
}
