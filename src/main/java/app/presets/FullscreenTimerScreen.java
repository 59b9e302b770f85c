/*
 * A single shared route with no fields: equals accepts any FullscreenTimerScreen and the hash is
 * fixed, so every instance acts the same as INSTANCE.
 */
package app.presets;

import app.base.Route;

public final class FullscreenTimerScreen implements Route
{
    public static final FullscreenTimerScreen INSTANCE;
    
    static {
        INSTANCE = new FullscreenTimerScreen();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof FullscreenTimerScreen && true);
    }
    
    @Override
    public final int hashCode() {
        return -348001612;
    }
    
    @Override
    public final String toString() {
        return "FullscreenTimer";
    }
}
