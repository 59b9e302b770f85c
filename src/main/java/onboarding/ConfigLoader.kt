package onboarding

/** Loads the A/B configs at start (FetchableConfig): fetches the remote values when needed. */
interface ConfigLoader {
    fun fetchIfNeeded()
}
