package app.ime

import app.intl.LocaleList

/**
 * This configuration adjusts software keyboard input and editing behavior of the IME
 * (input method editor).
 *
 * ImeOptions has following parameters:
 *
 * @property singleLine Setup IME editor to be single line.
 * @property capitalization Capitalization hint for IME editor.
 * @property autoCorrect Enables auto correct hint for IME editor.
 * @property keyboardType Keyboard Type hint for IME editor.
 * @property imeAction IME Action hint for IME editor.
 * @property platformImeOptions Platform specific IME options.
 * @property hintLocales A locale list for IME editor.
 */
internal class ImeOptions constructor(
    val singleLine: Boolean = false,
    val capitalization: CapitalizationOption = CapitalizationOption.None,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardTypeOption = KeyboardTypeOption.Default,
    val imeAction: ImeActionOption = ImeActionOption.Default,
    val platformImeOptions: PlatformImeOptions? = null,
    val hintLocales: LocaleList = LocaleList.Default
) {
    /**
     * Hidden, so source calls never resolve here and calls with default arguments reach the
     * primary constructor; compiled callers still link to it. hintLocales falls back to the
     * primary's LocaleList.Default.
     */
    @Deprecated(
        "Use the constructor with platformImeOptions and hintLocales",
        level = DeprecationLevel.HIDDEN
    )
    constructor(
        singleLine: Boolean = false,
        capitalization: CapitalizationOption = CapitalizationOption.None,
        autoCorrect: Boolean = true,
        keyboardType: KeyboardTypeOption = KeyboardTypeOption.Default,
        imeAction: ImeActionOption = ImeActionOption.Default
    ) : this(
        singleLine = singleLine,
        capitalization = capitalization,
        autoCorrect = autoCorrect,
        keyboardType = keyboardType,
        imeAction = imeAction,
        platformImeOptions = null
    )

    /**
     * Hidden like the one above. This overload takes platformImeOptions but always passes
     * LocaleList.Default for hintLocales.
     */
    @Deprecated(
        "Use the constructor with hintLocales",
        level = DeprecationLevel.HIDDEN
    )
    constructor(
        singleLine: Boolean = false,
        capitalization: CapitalizationOption = CapitalizationOption.None,
        autoCorrect: Boolean = true,
        keyboardType: KeyboardTypeOption = KeyboardTypeOption.Default,
        imeAction: ImeActionOption = ImeActionOption.Default,
        platformImeOptions: PlatformImeOptions? = null
    ) : this(
        singleLine = singleLine,
        capitalization = capitalization,
        autoCorrect = autoCorrect,
        keyboardType = keyboardType,
        imeAction = imeAction,
        platformImeOptions = platformImeOptions,
        hintLocales = LocaleList.Default
    )

    companion object {
        // Exposed as a static getter to Java callers.
        @JvmStatic
        val Default: ImeOptions = ImeOptions()
    }

    /**
     * Compares all seven properties. Keep this list in step with hashCode, or equal options could
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (platformImeOptions != other.platformImeOptions) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // A null platformImeOptions contributes 0. The reversed operand order gives the same
        // product as the other lines.
        result = result * 31 + (platformImeOptions?.hashCode() ?: 0)
        result = 31 * result + hintLocales.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, capitalization=$capitalization," +
            " autoCorrect=$autoCorrect, keyboardType=$keyboardType," +
            " imeAction=$imeAction, platformImeOptions=" +
            "$platformImeOptions, hintLocales=$hintLocales)"
    }
}
