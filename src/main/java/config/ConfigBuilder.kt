package config

/**
 * The receiver type of PresetScreenCallback's empty builder blocks (kinds 22 to 24), which only check
 * their argument's type; nothing in the app builds those kinds, and no member is used.
 */
interface ConfigBuilder
