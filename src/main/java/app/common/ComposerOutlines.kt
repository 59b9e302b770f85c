package app.common

import androidx.compose.runtime.Composer

/** Shared steps of the decompiled composables' remember blocks. */
object ComposerOutlines {
    /**
     * Closes the current replace group, opens the next one under [key] and returns its remembered
     * value (Composer.Empty when nothing is stored yet). [unused] is the compiled `false` flag.
     */
    @JvmStatic
    fun endGroupAndRemember(composer: Composer, unused: Boolean, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
