/*
 * Holds the observable values behind a slider result and returns the held config as its value. Two
 * of the ResultStateLambda results are created but not kept in fields.
 */
package app.slider;

import k0.A_2;
import k0.L_2;
import k0.k1_2;
import k0.s1_2;
import k0.t0_2;

public final class ResultState implements s1_2 {
    public final t0_2 config;
    public final t0_2 selectedValue;
    public final Fc.q_2 coroutineScope;
    public final L_2 isEnabled;
    public final L_2 isVisible;

    public ResultState() {
        super();
        coroutineScope = new Fc.q_2(null);
        // config and selectedValue are assigned before this is passed to any ResultStateLambda, so
        // both fields are already set if those lambdas read them.
        config = A_2.n(null);
        selectedValue = A_2.n(null);
        A_2.i(new ResultStateLambda(this, 2));
        isVisible = A_2.i(new ResultStateLambda(this, 0));
        A_2.i(new ResultStateLambda(this, 1));
        isEnabled = A_2.i(new ResultStateLambda(this, 3));
    }

    @Override
    public Object getValue() {
        return (e4.e_2) ((k1_2) config).getValue();
    }
}
