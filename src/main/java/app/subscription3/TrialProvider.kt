/*
 * Supplies the TrialProducts model through one property that may be null.
 */
package app.subscription3

import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts

interface TrialProvider {
    val trialProducts: TrialProducts?
}
