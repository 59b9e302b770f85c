package interaction

/**
 * The argument type of PresetScreenCallback's empty handler (kind 19), which only checks its argument's
 * type; nothing in the app builds that kind, and no member is used.
 */
interface InteractionEvent
