/*
 * Represents a window-height bucket as an integer wrapper with three named constants. Equality and
 * hash use only value, so any instance built with 0, 1 or 2 equals the matching constant.
 */
package window.size

public class WindowHeightSizeClass(public val value: Int) {
  public companion object {
    public val Compact: WindowHeightSizeClass = WindowHeightSizeClass(0)
    public val Medium: WindowHeightSizeClass = WindowHeightSizeClass(1)
    public val Expanded: WindowHeightSizeClass = WindowHeightSizeClass(2)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as WindowHeightSizeClass
    return value == other.value
  }

  override fun hashCode(): Int = value

  /**
   * The when branches compare through equals, so WindowHeightSizeClass(1) prints MEDIUM, while a
   * value outside 0 to 2 prints UNKNOWN.
   */
  public override fun toString(): String =
      "WindowHeightSizeClass: " +
          when (this) {
            Compact -> "COMPACT"
            Medium -> "MEDIUM"
            Expanded -> "EXPANDED"
            else -> "UNKNOWN"
          }
}
