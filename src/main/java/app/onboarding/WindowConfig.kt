/*
 * Describes a window as a bit mask of flags plus five booleans, with three secondary constructors
 * that turn dialog-style options into that form. The four- and six-argument constructors fill in
 * fixed values and delegate down to the seven-argument one, the only place where the mask is
 * computed and the booleans are assigned.
 */
package app.onboarding

import androidx.compose.ui.window.SecureFlagPolicy as WindowSecurityMode

internal data class WindowConfig(
    val flags: Int,
    val focusable: Boolean = true,
    val touchable: Boolean = true,
    val visible: Boolean = true,
    val dimmed: Boolean = true,
    val secure: Boolean = false,
) {
    /**
     * Fixes updateTouchOutsideFlag at false and passes every other argument through unchanged.
     */
    @Suppress("unused")
    constructor(
        usePlatformDefaultWidth: Boolean = false,
        focusable: Boolean = true,
        decorFitsSystemWindows: Boolean = true,
        securePolicy: WindowSecurityMode = WindowSecurityMode.Inherit,
        excludeFromSystemGesture: Boolean = true,
        clippingEnabled: Boolean = true,
    ) : this(
        usePlatformDefaultWidth,
        focusable,
        decorFitsSystemWindows,
        securePolicy,
        excludeFromSystemGesture,
        clippingEnabled,
        false,
    )

    /**
     * The booleans are remapped: focusable is true only for securePolicy Inherit, touchable takes
     * the focusable argument, visible takes decorFitsSystemWindows, dimmed takes
     * excludeFromSystemGesture and secure takes updateTouchOutsideFlag.
     */
    @Suppress("unused")
    constructor(
        usePlatformDefaultWidth: Boolean = false,
        focusable: Boolean = true,
        decorFitsSystemWindows: Boolean = true,
        securePolicy: WindowSecurityMode = WindowSecurityMode.Inherit,
        excludeFromSystemGesture: Boolean = true,
        clippingEnabled: Boolean = true,
        updateTouchOutsideFlag: Boolean = false,
    ) : this(
        flags = kotlin.run {
            val base = if (!usePlatformDefaultWidth) {
                0x00040008 // FLAG_WATCH_OUTSIDE_TOUCH | FLAG_NOT_FOCUSABLE
            } else {
                0x00040000 // FLAG_WATCH_OUTSIDE_TOUCH
            }
            val withSecure = if (securePolicy == WindowSecurityMode.SecureOn) {
                base or 0x00002000 // FLAG_SECURE
            } else {
                base
            }
            // For example, usePlatformDefaultWidth false, SecureOn and clippingEnabled false give
            // 0x00040008 or 0x00002000 or 0x00000200 = 0x00042208, while all defaults give just
            // 0x00040008.
            if (!clippingEnabled) withSecure or 0x00000200 else withSecure // FLAG_LAYOUT_NO_LIMITS
        },
        focusable = securePolicy == WindowSecurityMode.Inherit,
        touchable = focusable,
        visible = decorFitsSystemWindows,
        dimmed = excludeFromSystemGesture,
        secure = updateTouchOutsideFlag,
    )

    /**
     * Pins securePolicy to Inherit and clippingEnabled to true, so the secure and no-limits bits
     * are never set along this path.
     */
    @Suppress("unused")
    constructor(
        usePlatformDefaultWidth: Boolean = false,
        focusable: Boolean = true,
        decorFitsSystemWindows: Boolean = true,
        excludeFromSystemGesture: Boolean = true,
    ) : this(
        usePlatformDefaultWidth,
        focusable,
        decorFitsSystemWindows,
        WindowSecurityMode.Inherit,
        excludeFromSystemGesture,
        true,
    )
}
