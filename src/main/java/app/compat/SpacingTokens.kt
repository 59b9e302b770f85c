/*
 * Holds shared rounded-corner shapes as static fields: four fixed corner radii from 4 to 12 dp,
 * plus one pill shape.
 */
package app.compat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shared shape constants.
 */
object SpacingTokens {

    @JvmField val spaceXs: RoundedCornerShape = RoundedCornerShape(4.dp)

    @JvmField val spaceS: RoundedCornerShape = RoundedCornerShape(6.dp)

    @JvmField val spaceM: RoundedCornerShape = RoundedCornerShape(8.dp)

    @JvmField val spaceL: RoundedCornerShape = RoundedCornerShape(12.dp)

    /**
     * The Int argument is a percentage of the shorter side, so a 40 dp tall button gets 20 dp
     * corners and becomes a capsule.
     */
    @JvmField val largeDimen: RoundedCornerShape = RoundedCornerShape(50)
}
