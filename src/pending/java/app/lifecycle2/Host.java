/*
 * Marker interface: a Host is a Target and adds no members of its own.
 */
package app.lifecycle2;

import app.target.Target;

public interface Host extends Target {}
