package app.ui2

/** The phase a progress ring shows: its colours follow prepare, work or rest. */
enum class ProgressPhase { PREPARE, WORK, REST }
