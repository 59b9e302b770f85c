/*
 * Immutable holder pairing a ResourceSource with an event callback and an IntSource; it does
 * nothing beyond storing the three values.
 */
package app.ui5;

import app.resource.ResourceSource;

import app.runtime.IntSource;

import kotlin.jvm.functions.Function1;

public final class ScopedConfig {

    public final ResourceSource scope;
    public final Function1 onEvent;
    public final IntSource stateHolder;

    public ScopedConfig(
            ResourceSource scope,
            Function1 onEvent,
            IntSource stateHolder
    ) {
        this.scope = scope;
        this.onEvent = onEvent;
        this.stateHolder = stateHolder;
    }
}
