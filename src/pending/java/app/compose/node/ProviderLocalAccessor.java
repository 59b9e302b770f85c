/*
 * Factory that accepts only the key a1_2.a and serves it from the owner's c state, cast to U0_2;
 * the owner must be a k0_2.
 */
package app.compose.node;

import G.U0_2;
import G.a1_2;
import G.k0_2;

import V0.c_2;
import V0.f_2;

import k0.k1_2;

import org.jetbrains.annotations.NotNull;

public final class ProviderLocalAccessor extends f_2 {

    public ModifierNode owner;

    public ProviderLocalAccessor(@NotNull ModifierNode owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final boolean a(c_2 thunk) {
        return thunk == a1_2.a;
    }

    @Override
    public final Object b(c_2 thunk) {
        // Callers must check a first; any other key is reported as a failed check.
        if (!(thunk == a1_2.a)) {
            T0.a_2.b("Check failed.");
        }

        return (U0_2) ((k1_2) ((k0_2) this.owner).c).getValue();
    }

}
