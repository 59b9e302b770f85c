package app.onboarding3

/** The screens of the what's-new flow, in order. */
enum class ChangelogStage { WHATS_NEW, GLOBAL_SOUND, HEADSUP, RATE }
