package app.sounds

/**
 * What a sound-settings row reports through its one callback (R8 erased the lambda types): a
 * Boolean (sound on), an AlertType (voice or sound) or a SoundEffectType (which interval's sound to
 * pick).
 */
typealias SoundIntent = Any
