/*
 * Immutable holder for three reflected methods, any of which may be null, as ReflectionCache.EMPTY
 * shows.
 */
package coroutines.internal;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method first;
    public final Method second;
    public final Method third;

    public ReflectedMethods(Method first, Method second, Method third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
