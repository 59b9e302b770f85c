/*
 * A SubscriptionPlacement handler that ignores its argument, used as the default banner click.
 */
package app.workout.ui

import app.flags.SubscriptionPlacement

internal object NoOpConsumer : (SubscriptionPlacement) -> Unit {

    override fun invoke(placement: SubscriptionPlacement) {}
}
