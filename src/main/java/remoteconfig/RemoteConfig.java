package remoteconfig;

/**
 * What ZenrolioExceptionHandler keeps as its exception listener (its public exceptionListener
 * field); nothing in the app sets or reads one.
 */
public interface RemoteConfig {
}
