/*
 * Wraps a value-producing function in the c_2 base, passing null as the second constructor
 * argument.
 */
package app.compose.node;

import V0.c_2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FunctionModifierLocal extends c_2 {
    public FunctionModifierLocal(@NotNull Function0<Object> function) {
        super(function, null);
    }
}
