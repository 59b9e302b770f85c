/*
 * Static holder for a mutable cached ReflectedMethods, initially null, and an EMPTY instance whose
 * three methods are all null.
 */
package coroutines.internal;

import org.jetbrains.annotations.NotNull;

public final class ReflectionCache {
    public static ReflectedMethods cache;
    @NotNull
    public static final ReflectionCache INSTANCE = new ReflectionCache();
    public static final ReflectedMethods EMPTY = new ReflectedMethods(null, null, null);
}
