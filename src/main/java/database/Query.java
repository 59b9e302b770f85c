/*
 * Pairs SQL text with a bindTo step that pushes its parameter values into a StatementBinder.
 */
package database;

public interface Query {

  String getSql();

  void bindTo(StatementBinder statement);
}
