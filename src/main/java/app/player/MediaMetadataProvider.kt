package app.player

/**
 * Reads the title of a chosen ringtone file (WorkoutServices; its readRingtoneTitle extension in
 * app.premium.gate does the query).
 */
interface MediaMetadataProvider
