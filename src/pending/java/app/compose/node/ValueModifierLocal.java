/*
 * Factory serving exactly one key, the owner passed in, whose value lives in a state created with
 * null.
 */
package app.compose.node;

import V0.c_2;
import V0.f_2;

import k0.A_2;
import k0.k1_2;
import k0.t0_2;

import org.jetbrains.annotations.NotNull;

public final class ValueModifierLocal extends f_2 {

    public final c_2 owner;
    public final t0_2 value;

    public ValueModifierLocal(@NotNull c_2 owner) {
        super(null);
        this.owner = owner;
        // The state starts as null, so a read before any value is stored returns null.
        this.value = A_2.n(null);
    }

    @Override
    public final boolean a(c_2 thunk) {
        return thunk == this.owner;
    }

    @Override
    public final Object b(c_2 thunk) {
        // Callers must check a first; a mismatched key is reported as a failed check.
        if (!(thunk == this.owner)) {
            T0.a_2.b("Check failed.");
        }
        Object object = ((k1_2) this.value).getValue();
        if (object == null) {
            return null;
        } else {
            return object;
        }
    }

}
