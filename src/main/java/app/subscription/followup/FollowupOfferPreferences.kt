package app.subscription.followup

/** The follow-up offer's preferences under the name the close handler imports. */
typealias FollowupOfferPreferences = app.followup.FollowupPreferences
