package tracking

/** Set once the YouTube player has reported ready and been stored (DispatchLambda2 8). */
object ChangeTracker {
    @JvmField
    var changed: Boolean = false
}
