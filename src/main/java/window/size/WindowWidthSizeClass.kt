/*
 * Uses the same integer-backed shape as the height class, but for width. Equality depends only on
 * value, and hashCode returns value itself.
 */
package window.size

public class WindowWidthSizeClass(public val value: Int) {
  public companion object {
    public val Compact: WindowWidthSizeClass = WindowWidthSizeClass(0)
    public val Medium: WindowWidthSizeClass = WindowWidthSizeClass(1)
    public val Expanded: WindowWidthSizeClass = WindowWidthSizeClass(2)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as WindowWidthSizeClass
    return value == other.value
  }

  override fun hashCode(): Int = value

  /**
   * A value other than 0, 1 or 2 matches no constant and prints UNKNOWN.
   */
  public override fun toString(): String =
    "WindowWidthSizeClass: " + when (this) {
      Compact -> "COMPACT"
      Medium -> "MEDIUM"
      Expanded -> "EXPANDED"
      else -> "UNKNOWN"
    }
}
