/*
 * Adapts an Android SQLiteProgram to g_2, passing each bind and close call to the delegate with
 * the same index and value; as in SQLite, bind indexes start at 1. The methods are final, so
 * SQLiteStatementWrapper inherits this binding unchanged.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import database.g_2

open class SQLiteProgramWrapper(
    val delegate: SQLiteProgram
) : g_2 {

    final override fun C(index: Int, value: Long) = delegate.bindLong(index, value)

    final override fun H(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    final override fun Q(index: Int) = delegate.bindNull(index)

    final override fun close() = delegate.close()

    final override fun h(index: Int, value: String) = delegate.bindString(index, value)

    final override fun o(index: Int, value: Double) = delegate.bindDouble(index, value)
}
