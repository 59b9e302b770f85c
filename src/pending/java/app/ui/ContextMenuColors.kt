/*
 * Holds five colors packed as Long values and gives them value semantics. Equality compares each
 * color through ColorUtils, the hash mixes all five, and toString lists them by name.
 */
package app.ui

import app.graphics.ColorUtils
import app.strings.Analytics
import app.ui.util2.HashUtils

class ContextMenuColors(
    val backgroundColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledTextColor: Long,
    val disabledIconColor: Long
)
{
    /**
     * All five fields must match through ColorUtils.equalsColor rather than through ==.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other != null && other is ContextMenuColors && ColorUtils.equalsColor(this.backgroundColor, other.backgroundColor) && ColorUtils.equalsColor(this.textColor, other.textColor) && ColorUtils.equalsColor(this.iconColor, other.iconColor) && ColorUtils.equalsColor(this.disabledTextColor, other.disabledTextColor) && ColorUtils.equalsColor(this.disabledIconColor, other.disabledIconColor)
    /**
     * backgroundColor's hash times 31 seeds the fold. textColor, iconColor and disabledTextColor
     * are then combined in turn with 31, and disabledIconColor's hash is added last.
     */
    override fun hashCode(): Int =
        this.disabledIconColor.hashCode() + HashUtils.combine(HashUtils.combine(HashUtils.combine(this.backgroundColor.hashCode() * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor)
    override fun toString(): String {
        val builder = StringBuilder("ContextMenuColors(backgroundColor=")
        // Each call gets one color and the label of the next field, so the last color is written
        // separately below.
        Analytics.appendValue(this.backgroundColor, ", textColor=", builder)
        Analytics.appendValue(this.textColor, ", iconColor=", builder)
        Analytics.appendValue(this.iconColor, ", disabledTextColor=", builder)
        Analytics.appendValue(this.disabledTextColor, ", disabledIconColor=", builder)
        return builder.append(ColorUtils.colorToString(this.disabledIconColor)).append(')').toString()
    }
}
