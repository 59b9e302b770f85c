package l6

/*
 * R8-named classes of the first build (from the zenrolio foundation library part, by their place among
 * DeferredProvider's cases) that no file of the tree holds and that could not be identified. Only what
 * app.compose.DeferredProvider's cases 10-16 read from them is here; nothing in the tree constructs those cases.
 */

/** A holder whose field f case 15 returns. */
class c_2(@JvmField val f: Any?)
