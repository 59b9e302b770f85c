/*
 * Policy object whose only behavior is its fixed toString label.
 */
package app.flow;

public final class SharingStartedLazily implements SharingStartedPolicy {

    @Override
    public final String toString() {
        return "SharingStarted.Lazily";
    }
}
