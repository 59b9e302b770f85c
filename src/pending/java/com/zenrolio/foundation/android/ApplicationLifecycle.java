/*
 * Logs application-wide lifecycle transitions. The constructor takes a registry from
 * ProcessLifecycleOwner and registers one observer whose four callbacks each log a fixed state
 * word; each new instance registers its own observer.
 */
package com.zenrolio.foundation.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import logging.Logger;
import logging.LoggerFactory;

public final class ApplicationLifecycle {

    public static final Logger log = LoggerFactory.getLogger(ApplicationLifecycle.class.getSimpleName());

    public final LifecycleRegistry lifecycle;

    public ApplicationLifecycle() {
        // Kept in a field so the registry the observer was attached to stays reachable from this
        // object.
        lifecycle = ProcessLifecycleOwner.A.w;
        lifecycle.a(new DefaultLifecycleObserver() {
            @Override
            public final void c(LifecycleOwner owner) {
                // Each callback passes its state word first and the %s template second to log.
                log.log("foreground", "application is in %s");
            }

            @Override
            public final void j(LifecycleOwner owner) {
                log.log("background", "application is in %s");
            }

            @Override
            public final void p(LifecycleOwner owner) {
                log.log("visible", "application is %s");
            }

            @Override
            public final void x(LifecycleOwner owner) {
                log.log("invisible", "application is %s");
            }
        });
    }
}
