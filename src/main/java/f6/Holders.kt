package f6

/*
 * R8-named classes of the first build (from the zenrolio foundation library part, by their place among
 * DeferredProvider's cases) that no file of the tree holds and that could not be identified. Only what
 * app.compose.DeferredProvider's cases 10-16 read from them is here; nothing in the tree constructs those cases.
 */

/** A holder whose value case 11 wraps in an h6.d_2. */
open class m_2(@JvmField val value: Any?) {
    fun b(): Any? = value
}

/** A holder whose field b case 12 returns. */
class o_2(@JvmField val b: Any?)
