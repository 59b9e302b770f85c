/*
 * A bindable statement executed as an update/delete returning an int, or as an insert returning a
 * long.
 */
package database;

public interface Statement extends StatementBinder {

  int executeUpdateDelete();

  long executeInsert();
}
