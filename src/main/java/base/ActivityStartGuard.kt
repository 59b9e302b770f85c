package base

/**
 * Marks activity starts that the app makes itself: such intents carry the extra
 * "allow_start_activity" = true.
 */
object ActivityStartGuard {
    @JvmStatic
    fun getInstance(): ActivityStartGuard = this
}
