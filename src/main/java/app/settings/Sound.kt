package app.settings

/** A sound chosen for a phase: a bundled asset (AssetItem) or a user ringtone (RingtoneItem). */
sealed interface Sound
