/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package app.serial;

public abstract class AbstractDescriptor {
}
