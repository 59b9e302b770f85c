/*
 * Pairs a width size class with a height size class. fromDp derives both from a window size in dp
 * and is the only way to build one, since the constructor is private. Equality and hash combine
 * both parts.
 */
package window.size

public class WindowSizeClass private constructor(
  public val widthSizeClass: WindowWidthSizeClass,
  public val heightSizeClass: WindowHeightSizeClass
) {
  public companion object {
    public fun fromDp(width: Float, height: Float): WindowSizeClass {
      // Zero is accepted; a negative width, or NaN, fails the check and throws
      // IllegalArgumentException.
      require(width >= 0f) { "Width must be positive, received $width" }
      // Upper bounds are exclusive: 599.9 is Compact, 600 is Medium, and 840 or more is Expanded.
      val widthSizeClass = when {
        width < 600f -> WindowWidthSizeClass.Compact
        width < 840f -> WindowWidthSizeClass.Medium
        else -> WindowWidthSizeClass.Expanded
      }
      require(height >= 0f) { "Height must be positive, received $height" }
      // Height uses its own cut-offs, so a 700 × 500 window is Medium in width and Medium in
      // height.
      val heightSizeClass = when {
        height < 480f -> WindowHeightSizeClass.Compact
        height < 900f -> WindowHeightSizeClass.Medium
        else -> WindowHeightSizeClass.Expanded
      }

      return WindowSizeClass(widthSizeClass, heightSizeClass)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as WindowSizeClass
    if (widthSizeClass != other.widthSizeClass) return false
    if (heightSizeClass != other.heightSizeClass) return false
    return true
  }

  /**
   * With width value 1 and height value 2, the hash is 31 × 1 + 2 = 33, because each part hashes
   * to its value.
   */
  override fun hashCode(): Int {
    var result = widthSizeClass.hashCode()
    result = 31 * result + heightSizeClass.hashCode()
    return result
  }

  override fun toString(): String {
    return "WindowSizeClass {" +
      "windowWidthSizeClass=$widthSizeClass, " +
      "windowHeightSizeClass=$heightSizeClass " +
      "}"
  }
}
