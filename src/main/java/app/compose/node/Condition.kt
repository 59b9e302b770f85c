/*
 * Base type whose subclasses evaluate a Thunk to a value or test it to a Boolean.
 */
package app.compose.node

internal abstract class Condition {

    abstract fun evaluate(thunk: Thunk): Any

    abstract fun test(thunk: Thunk): Boolean
}
