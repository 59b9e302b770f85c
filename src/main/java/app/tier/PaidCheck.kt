package app.tier

import app.flags.UserTier
import app.flags.UserTierProvider

/** The user bought something (ad removal or PRO); analytics reports "paid" or "free". */
fun UserTierProvider.isPaid(): Boolean = getTier() != UserTier.FREE
