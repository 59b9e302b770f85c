/*
 * Declares a temporal field contract that reports whether it is date-based and its overall
 * ValueRange, alongside operations taking a specific temporal object.
 */
package j$.time.temporal;

public interface TemporalField {
  long E(TemporalAccessor temporal);

  boolean isDateBased();

  boolean t(TemporalAccessor temporal);

  ValueRange range();

  ValueRange w(TemporalAccessor temporal);

  Temporal H(Temporal temporal, long value);
}
