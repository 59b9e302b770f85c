/*
 * Reports eligible, enabled and loading flags, plus an Orientation-typed offer.
 */
package app.subscription3;

public interface SubscriptionState {
    boolean isEligible();

    boolean isEnabled();

    Orientation getOffer();

    boolean isLoading();
}
