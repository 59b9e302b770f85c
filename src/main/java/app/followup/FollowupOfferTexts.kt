package app.followup

import androidx.annotation.StringRes
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer

/** The follow-up offer's secondary (decline) button text; every offer declines with the same words. */
@get:StringRes
val FollowupOffer.secondaryButtonText: Int
    get() = R.string.followup_secondary_button
