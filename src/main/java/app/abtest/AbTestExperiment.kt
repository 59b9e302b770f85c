/*
 * Builds experiment event names by joining the capitalized experiment name, a variant label and a
 * fixed suffix, then hands each name to Log2.newEvent and returns its result.
 */
package app.abtest

import app.logging.RemoteConfigValue
import app.experiment.TargetUsers
import app.util3.Log2

// Standardized system for managing A/B test events.

class AbTestExperiment(
    val experimentName: String,
    val isNewUser: Boolean,
    val targetUsers: TargetUsers
) {

    fun activate(): RemoteConfigValue {
        val activationEvent = CapitalizeFunction.CAPITALIZE(experimentName) + variantLabel() + "AbTestActivate"
        return Log2.newEvent(activationEvent) { }
    }

    fun trackSegment(segment: String): RemoteConfigValue {
        val eventName = CapitalizeFunction.CAPITALIZE(experimentName) +
            variantLabel() + "AbTest" +
            CapitalizeFunction.CAPITALIZE(segment)
        return Log2.newEvent(eventName) { }
    }

    /**
     * The label is empty for All or for disabled Filtered targeting; otherwise "New" or "Old" by
     * isNewUser. For example, "onboarding" for a new user with segment "paywall" gives
     * "OnboardingNewAbTestPaywall", or "OnboardingAbTestPaywall" under All.
     */
    fun variantLabel(): String {
        return when (val usersType = targetUsers) {
            is TargetUsers.All -> ""
            is TargetUsers.Filtered -> if (!usersType.enabled) "" else {
                if (isNewUser) "New" else "Old"
            }
        }
    }
}
