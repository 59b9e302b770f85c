/*
 * Constants: BORDER_COLOR, computed once by o0_2.e from a fixed long, and DEFAULT_INDEX 0.
 */
package app.compose.ui;

import D0.o0_2;

public abstract class BorderStyle {
    public static final long BORDER_COLOR = o0_2.e(4287535264L);
    public static final int DEFAULT_INDEX = 0;
}
