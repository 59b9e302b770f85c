package app.whatsnew

/** Decides whether the what's-new screens are shown at start. */
interface ChangelogControllerContract {
    suspend fun shouldShowChangelog(): Boolean
}
