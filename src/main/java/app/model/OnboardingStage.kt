package app.model

/** The onboarding survey flow's stages, in the order they are shown (kept in the BackStack). */
enum class OnboardingStage {
    Welcome,
    Constructor,
    History,
    Voice,
    Notifications,
    Survey,
}
