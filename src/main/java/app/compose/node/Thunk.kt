/*
 * Abstract holder for a no-argument block that returns a non-null value.
 */
package app.compose.node

internal abstract class Thunk(val block: () -> Any)
