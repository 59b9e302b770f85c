/*
 * Carries a free-text reason for a failure of the provider kind.
 */
package app.error

data class Unknown(
    val reason: String
) : ProviderInterface
