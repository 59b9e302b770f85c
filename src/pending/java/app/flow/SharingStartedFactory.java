/*
 * Singleton that holds the eager and lazy policies. withStopTimeout builds a c1_2 whose first
 * value is 0 when bit 1 of i is set and 5000 otherwise, with Long.MAX_VALUE as the second.
 */
package app.flow;

import Ic.c1_2;

public final class SharingStartedFactory {

    public static final SharingStartedFactory INSTANCE = new SharingStartedFactory();
    public static final SharingStartedEagerly EAGERLY = new SharingStartedEagerly();
    public static final SharingStartedLazily LAZILY = new SharingStartedLazily();

    public static c1_2 withStopTimeout(SharingStartedFactory sharingStartedFactory, int i) {
        long j = (i & 1) != 0 ? 0L : 5000L;
        // getClass throws on a null factory.
        sharingStartedFactory.getClass();
        return new c1_2(j, Long.MAX_VALUE);
    }
}
