package m6

/*
 * R8-named classes of the first build (from the zenrolio foundation library part, by their place among
 * DeferredProvider's cases) that no file of the tree holds and that could not be identified. Only what
 * app.compose.DeferredProvider's cases 10-16 read from them is here; nothing in the tree constructs those cases.
 */

class c_2 {
    /** A holder whose field i case 16 returns. */
    class a_2(@JvmField val i: Any?)
}
