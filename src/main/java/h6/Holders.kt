package h6

/*
 * R8-named classes of the first build (from the zenrolio foundation library part, by their place among
 * DeferredProvider's cases) that no file of the tree holds and that could not be identified. Only what
 * app.compose.DeferredProvider's cases 10-16 read from them is here; nothing in the tree constructs those cases.
 */

/** A holder whose value case 10 clears. */
open class g_2 {
    var value: Any? = null

    fun b(value: Any?) {
        this.value = value
    }
}

/** What case 11 makes of an f6.m_2's value. */
class d_2(@JvmField val a: Any?)
