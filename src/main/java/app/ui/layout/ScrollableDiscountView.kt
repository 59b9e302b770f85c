/*
 * A subscription view factory whose view can be scrolled to a position and can optionally take a
 * scroll observer.
 */
package app.ui.layout

import app.userinteraction.SubscriptionViewFactory
import app.bridge.CallbackBridge

interface ScrollableDiscountView : SubscriptionViewFactory {
    fun setPosition(position: Int)

    fun setScrollObserver(scrollObserver: CallbackBridge) {}
}
