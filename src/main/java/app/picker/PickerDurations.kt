@file:JvmName("PickerDurations")

package app.picker

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

// Duration is a Kotlin value class whose members Java cannot call; BottomSheetContent uses these.

/** Whole seconds of the picker's initial duration. */
fun initialDurationSeconds(pickerType: PickerType): Long = pickerType.initialDuration.inWholeSeconds

/** [minutes] plus [seconds], in whole seconds. */
fun totalSeconds(minutes: Int, seconds: Int): Long = (minutes.minutes + seconds.seconds).inWholeSeconds
