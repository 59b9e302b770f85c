/*
 * Declares no members, so it only names a type that classes can implement.
 */
package app.time2;

public interface AttemptPolicy {
}
