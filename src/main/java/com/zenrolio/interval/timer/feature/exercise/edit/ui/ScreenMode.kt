/*
 * Two-value mode, EDIT or CREATE, whose names survive code shrinking through Keep.
 */
package com.zenrolio.interval.timer.feature.exercise.edit.ui

import androidx.annotation.Keep

@Keep
enum class ScreenMode {
    EDIT,
    CREATE
}
