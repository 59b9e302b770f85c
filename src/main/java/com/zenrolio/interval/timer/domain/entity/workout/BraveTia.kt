/*
 * Four workout categories with integer ids; fromId returns the matching constant, or null if none
 * matches.
 */
package com.zenrolio.interval.timer.domain.entity.workout

import androidx.annotation.Keep

@Keep
enum class BraveTia(val id: Int) {
    ABS(0), LOWER_BODY(2), UPPER_BODY(1), HIIT(3);

    companion object {

        fun fromId(id: Int): BraveTia? {
            return entries.find { it.id == id }
        }

    }
}
