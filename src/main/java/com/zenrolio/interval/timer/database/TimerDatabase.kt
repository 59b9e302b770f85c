/*
 * Room database declaration that exposes the timer, preset and workout DAOs through their
 * interface types.
 */
package com.zenrolio.interval.timer.database

import androidx.room.RoomDatabase
import app.data.room.DataRequestHandler
import app.data.room.ItemBatchProcessor
import app.data.room.SyncSource

abstract class TimerDatabase : RoomDatabase() {
    abstract fun timerDao(): DataRequestHandler

    abstract fun presetDao(): SyncSource

    abstract fun workoutDao(): ItemBatchProcessor
}
