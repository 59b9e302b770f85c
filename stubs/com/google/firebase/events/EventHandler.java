// Stand-in for Firebase components' event bus (not served on Maven Central).
package com.google.firebase.events;

/** Receives the events of the types it subscribed to. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
