package database;

/** Abstraction of how we create a new {@link DatabaseHelper}. */
public interface DatabaseFactory {
  /**
   * Takes the configuration that the new helper is built from.
   */
  DatabaseHelper create(Configuration2 configuration);
}
