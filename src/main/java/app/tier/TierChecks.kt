package app.tier

import app.flags.UserTier
import app.flags.UserTierProvider

/** PRO features (more than one exercise, colours, ...) are open. */
val UserTierProvider.isPremium: Boolean get() = getTier() == UserTier.PRO

/** Gated workouts are open without counting attempts. */
val UserTierProvider.isUnlocked: Boolean get() = getTier() == UserTier.PRO
