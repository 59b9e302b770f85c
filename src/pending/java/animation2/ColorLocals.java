/*
 * Creates colorLocal once, at class load, from an l0_2 built with 26; GradientBox reads it as
 * ShimmerColors.
 */
package animation2;

import A.l0_2;

import k0.t1_2;

public abstract class ColorLocals {
    public static final t1_2 colorLocal;

    static {
        l0_2 defaultFactory = new l0_2(26);
        colorLocal = new t1_2(defaultFactory);
    }
}
