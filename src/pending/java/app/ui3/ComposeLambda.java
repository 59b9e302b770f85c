/*
 * Function object that renders a time card when invoked. It casts its first argument to the
 * composer and passes it, with the captured key, callback, name, path and modifier, to
 * TimeCardLayout.TimeCard. A_2.w(1) is evaluated again on each call, and the call returns Unit.
 */
package app.ui3;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.AnimatedNumberInfo;

import compose.modifier.t_2;

public final class ComposeLambda implements Function2 {
    public final String name;
    public final String path;
    public final AnimatedNumberInfo callback;
    public final long key;
    public final t_2 content;

    public ComposeLambda(int flags, long key, AnimatedNumberInfo animatedNumberInfo, String name, String path, t_2 modifier) {
        this.name = name;
        this.path = path;
        this.callback = animatedNumberInfo;
        this.key = key;
        this.content = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a p_2 composer, or the cast throws ClassCastException.
        p_2 composer = (p_2) composerArg;
        TimeCardLayout.TimeCard(A_2.w(1), this.key, this.callback, this.name, this.path, composer, this.content);
        return Unit.INSTANCE;
    }
}
