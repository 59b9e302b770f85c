/*
 * Holds a NO_OWNER marker symbol and a factory, a(), that returns new b_2(false) on each call.
 */
package Oc;

import Kc.v_2;

public abstract class c_2 {
    public static final v_2 a = new v_2("NO_OWNER");

    static {
        new v_2("ALREADY_LOCKED_BY_OWNER");
    }

    public static b_2 a() {
        return new b_2(false);
    }
}
