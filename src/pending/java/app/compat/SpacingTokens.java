package app.compat;

import shape.RoundedShape;
import shape.RoundedShapes;

/**
 * Shared shape constants.
 */
public abstract class SpacingTokens {

    /**
     * Sizes grow 4, 6, 8, 12; largeDimen is percent-based, so it scales with the shape.
     */
    public static final RoundedShape spaceXs = RoundedShapes.ofSize(4);

    public static final RoundedShape spaceS = RoundedShapes.ofSize(6);

    public static final RoundedShape spaceM = RoundedShapes.ofSize(8);

    public static final RoundedShape spaceL = RoundedShapes.ofSize(12);

    public static final RoundedShape largeDimen = RoundedShapes.ofPercent(50);
}
