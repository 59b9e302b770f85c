package foundation

/** Gives a crash a short known-issue code for the crash report, or null when it is not a known one. */
interface ErrorMapper {
    fun mapErrorCode(exception: Throwable): String?
}
