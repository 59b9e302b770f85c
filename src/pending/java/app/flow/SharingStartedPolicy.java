/*
 * Interface whose only member is Default, the factory singleton.
 */
package app.flow;

public interface SharingStartedPolicy {

    SharingStartedFactory Default = SharingStartedFactory.INSTANCE;
}
