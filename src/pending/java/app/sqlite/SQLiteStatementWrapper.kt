/*
 * Adds execution to the binding wrapper: j0 returns executeInsert's row id, -1 on failure, and k
 * returns executeUpdateDelete's affected-row count.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import database.i_2

class SQLiteStatementWrapper(
    val statement: SQLiteStatement
) : SQLiteProgramWrapper(statement), i_2 {

    override fun j0(): Long = statement.executeInsert()

    override fun k(): Int = statement.executeUpdateDelete()
}
