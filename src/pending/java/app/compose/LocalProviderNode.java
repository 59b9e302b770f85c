/*
 * Modifier node that publishes itself in a shared holder while attached and answers bounds queries
 * through a resolver function. onAttach points holder.node at this instance and onDetach clears
 * it, so code reading the holder sees the node only while it is attached. Bounds lookups go
 * through c0, which remembers the last non-null rectangle; S reduces that rectangle to a long
 * through d(). Q reads a state created from an OnboardingLogger lambda.
 */
package app.compose;

import Fc.v0_2;

import U0.A_2;

import W0.n_2;
import W0.q_2;

import k0.L_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LocalProviderNode extends q_2 implements n_2, W.e_2 {

    public final L_2 state;
    public NodeHolder holder;
    public v0_2 owner;
    public Function1 defaultFn;
    public Function1 fallbackFn;
    public Function1 resolver;
    public C0.f_2 cached;

    public LocalProviderNode(@NotNull NodeHolder holder, Function1<? super mc.a_2, ? extends Object> defaultFn,
            Function1<? super mc.a_2, ? extends Object> fallbackFn, @NotNull Function1<? super A_2, C0.f_2> resolver) {
        this.holder = holder;
        this.defaultFn = defaultFn;
        this.fallbackFn = fallbackFn;
        this.resolver = resolver;

        this.state = k0.A_2.i(new OnboardingLogger(this, 0));

        // Until a resolver call returns a rectangle, the cache holds the constant C0.f_2.f, so
        // detached lookups still return a value.
        this.cached = C0.f_2.f;
    }

    @Override
    public final void onAttach() {
        this.holder.node = this;
    }

    @Override
    public final void onDetach() {
        this.holder.node = null;
        super.onDetach();
    }

    @Override
    public final S.c_2 Q() {
        return (S.c_2) this.state.getValue();
    }

    @Override
    public final long S(A_2 focusProperties) {
        return c0(focusProperties).d();
    }

    // Falls back to the last known bounds while detached or when the resolver yields none.
    @Override
    public final C0.f_2 c0(A_2 focusProperties) {
        if (!this.isAttached()) {
            return this.cached;
        }

        C0.f_2 rect = (C0.f_2) this.resolver.invoke(focusProperties);

        if (rect == null) {
            return this.cached;
        } else {
            // Only non-null results replace the cache; if the resolver returns r1 and then null,
            // the second call still returns r1.
            this.cached = rect;
        }
        return rect;

    }


}
