/*
 * Supplies threads made by the platform default factory, renaming each PlayBillingLibrary- plus a
 * counter that starts at 1, so the first three are -1, -2 and -3.
 */
package app.billing3;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 命名线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * 线程工厂
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * 线程计数
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so threads created concurrently by one factory never share a
        // number.
        String str = "PlayBillingLibrary-" + threadCounter.getAndIncrement();
        thread.setName(str);
        return thread;
    }
}
