package com.zenrolio.interval.timer.domain.entity.workout

/** How a finished workout felt; id is what the workout table stores. */
enum class WorkoutMood(val id: Int) {
    NO_SELECTION(0),
    ECSTATIC(1),
    ALRIGHT(2),
    BAD(3);

    companion object {
        /** No mood chosen yet. */
        @JvmField
        val EMPTY = NO_SELECTION

        /** The moods the picker offers, in the order shown. */
        val orderedMoods: List<WorkoutMood> = listOf(ECSTATIC, ALRIGHT, BAD)
    }
}
