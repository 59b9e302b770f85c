/*
 * Holds a singleton and one shared default c_2, both created once when the class loads.
 */
package app.ui.state;

import s0.c_2;

public final class StateDefaults {
   public static final StateDefaults instance = new StateDefaults();
   public static final c_2 defaultState = new c_2(-1934642770, false, StateDefaultsLambda.instance);
}
