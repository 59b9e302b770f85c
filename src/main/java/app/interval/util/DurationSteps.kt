package app.interval.util

import kotlin.time.Duration

/** One step more, from the duration aligned down to whole steps (a stepper's plus). */
fun Duration.alignDurationDown(step: Duration): Duration =
    step * (inWholeMilliseconds / step.inWholeMilliseconds).toInt() + step

/** One step less, aligned to whole steps, never below zero (a stepper's minus). */
fun Duration.subtractSaturated(step: Duration): Duration =
    (step * (inWholeMilliseconds / step.inWholeMilliseconds).toInt() -
        if (inWholeMilliseconds % step.inWholeMilliseconds == 0L) step else Duration.ZERO)
        .coerceAtLeast(Duration.ZERO)
