package animation2;

import k0.t1_2;

public abstract class SpacingLocals {
    /**
     * One instance is built when the class loads, and every reader shares it.
     */
    public static final t1_2 spacingLocal;

    static {
        e7.f_2 defaultFactory = new e7.f_2(12);
        spacingLocal = new t1_2(defaultFactory);
    }
}
