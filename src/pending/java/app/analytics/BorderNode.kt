/*
 * Keeps a mutable border width, brush and shape, and at construction builds a draw node around
 * SwitchLambda(this, 0), handing it to D0.
 */
package app.analytics

class BorderNode(var width: Float, var brush: D0.x_2, var shape: D0.t0_2) :
    W0.q_2(),
    W0.P0_2 {
    var stateHolder: BorderDrawCache? = null

    val drawNode: A0.g_2 = A0.g_2(A0.i_2(), SwitchLambda(this, 0))

    init {
        D0(drawNode)
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun e(): Boolean {
        return false
    }

    override fun t0(scope: e1.I_2) {
    }
}
