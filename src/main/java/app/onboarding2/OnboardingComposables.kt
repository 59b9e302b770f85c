package app.onboarding2

import androidx.compose.runtime.Composable

/**
 * The onboarding screen's two composable bodies (Kotlin form of the compiled lambdas; the compiler
 * adds the groups and skipping): welcomeLambda draws the welcome content, featureLambda the feature
 * content.
 */
object OnboardingComposables {
    @JvmField
    val welcomeLambda: @Composable () -> Unit = { OnboardingLambda.INSTANCE_WELCOME.Content() }

    @JvmField
    val featureLambda: @Composable () -> Unit = { OnboardingLambda.INSTANCE_FEATURE.Content() }
}
