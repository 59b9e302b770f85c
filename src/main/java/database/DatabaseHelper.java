/*
 * Supplies a writable DatabaseConnection, the database name and a write-ahead logging switch.
 */
package database;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {

  DatabaseConnection getWritableDatabase();

  void setWriteAheadLoggingEnabled(boolean enabled);

  String getDatabaseName();
}
