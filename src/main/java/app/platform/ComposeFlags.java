/*
 * Holds two process-wide AtomicBoolean flags, both false until other code sets them.
 */
package app.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComposeFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean debugEnabled = new AtomicBoolean(false);
}
