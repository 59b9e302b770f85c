/*
 * Stateless class that exposes one shared instance and has no other members.
 */
package app.queue;

public final class Registry {
    public static final Registry instance = new Registry();
}
