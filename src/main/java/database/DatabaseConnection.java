/*
 * Declares the operations run on an open database: raw SQL, compiled statements, queries built
 * from a Query, transaction control and write-ahead log checkpoints.
 */
package database;

import android.database.Cursor;

import java.io.Closeable;

/** Connection to a SQLite database. */
public interface DatabaseConnection extends Closeable {
  void execSQL(String sql);

  Statement compileStatement(String sql);

  Cursor query(Query query);

  void beginTransaction();

  void setTransactionSuccessful();

  void endTransaction();

  boolean isWriteAheadLogging();

  boolean inTransaction();

  void checkpoint();

  boolean isOpen();
}
