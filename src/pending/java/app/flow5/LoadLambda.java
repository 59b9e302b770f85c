/*
 * Turns a DataPreset into its database form with PresetMapper.toDatabasePreset. The lambda takes a
 * two-argument (scope, continuation) form. Each invoke first builds a fresh copy through create
 * and then runs invokeSuspend on that copy. Both kind branches do the same work, so kind only
 * decides which branch runs. The result is returned directly, without suspending.
 */
package app.flow5;

import Fc.z_2;

import app.preset2.DataPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.internal.j_2;

public final class LoadLambda extends j_2 implements Function2 {

    /**
     * Read by every method to pick a branch. Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final PresetRepository flow;
    public final DataPreset source;

    /**
     * The superclass receives an arity of 2, which matches the (scope, continuation) pair that
     * invoke accepts.
     */
    public LoadLambda(PresetRepository flow, DataPreset source, mc.a_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.flow = flow;
        this.source = source;
    }

    @Override
    public final mc.a_2 create(Object value, mc.a_2 continuation) {
        mc.a_2 cont;
        // The first argument is ignored. A copy keeps flow and source but not every kind: 0 stays
        // 0, and any other kind, such as 5, becomes 1, which still takes the default branch.
        switch (this.kind) {
            case 0:
                DataPreset source = this.source;
                cont = new LoadLambda(this.flow, source, continuation, 0);
                return cont;
            default:
                DataPreset source2 = this.source;
                cont = new LoadLambda(this.flow, source2, continuation, 1);
                return cont;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lambda never runs on itself: it runs on a new instance bound to the given
        // continuation, and it starts that instance with Unit.
        switch (this.kind) {
            case 0:
                z_2 scope = (z_2) obj;
                mc.a_2 continuation = (mc.a_2) obj2;
                return ((LoadLambda)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                scope = (z_2) obj;
                continuation = (mc.a_2) obj2;
                return ((LoadLambda)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The incoming obj is the resume value. It is passed to g2.g_2.i0 before any mapping, so that
     * call can throw and skip the mapping.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        DataPreset source = this.source;
        PresetRepository flow = this.flow;
        switch(kind) {
            case 0:
                nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                g2.g_2.i0(obj);
                // Dereferencing presetMapper throws NullPointerException if the repository has no
                // mapper, even though toDatabasePreset is then called statically.
                flow.presetMapper.getClass();
                return PresetMapper.toDatabasePreset(source);
            default:
                nc.a_2 suspended2 = nc.a_2.COROUTINE_SUSPENDED;
                g2.g_2.i0(obj);
                flow.presetMapper.getClass();
                return PresetMapper.toDatabasePreset(source);
        }
    }
}
