package database;

import java.io.Closeable;

/** Binds values to the parameters of a statement. */
public interface StatementBinder extends Closeable {
  /**
   * The index picks which statement parameter receives the value.
   */
  void bindNull(int index);

  void bindLong(int index, long value);

  void bindDouble(int index, double value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);
}
