/*
 * Condition that never holds: test always returns false and evaluate always throws.
 */
package app.compose.node

internal object EmptyCondition : Condition() {

    override fun evaluate(thunk: Thunk): Nothing {
        throw IllegalStateException("")
    }

    override fun test(thunk: Thunk): Boolean = false
}
