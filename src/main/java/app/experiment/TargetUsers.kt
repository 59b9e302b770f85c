package app.experiment

/** Who an A/B test applies to: everyone, or (when enabled) new and old users told apart. */
sealed class TargetUsers {
    data object All : TargetUsers()

    data class Filtered(val enabled: Boolean) : TargetUsers()
}
