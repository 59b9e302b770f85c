package app.presets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compat.WorkoutThemeKt;
import app.presets.ui.WorkoutsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable bodies. Variant 0 draws WorkoutsScreen; any other variant draws
 * screenComposable inside WorkoutTheme.
 */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public static final ScreenContentLambda screenContent;
    public static final ScreenContentLambda timerContent;
    
    static {
        // ScreenComposables wraps both instances, so they are created once and shared.
        screenContent = new ScreenContentLambda(0);
        timerContent = new ScreenContentLambda(1);
    }
    
    public ScreenContentLambda(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            default: {
                final Composer composer = (Composer)o;
                // Draw unless the composer may skip this group
                if ((((Number)o2).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
                    final ComposableLambda screenComposable = ScreenComposables.screenComposable;
                    WorkoutThemeKt.WorkoutTheme(screenComposable, composer, 6);
                }
                else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                // Same skip check as the other variant: low two bits equal to 0x2, plus the
                // composer's check, take the skip branch.
                if ((((Number)o2).intValue() & 0x3) != 0x2 || !((Composer)composer2).getSkipping()) {
                    WorkoutsUiKt.WorkoutsScreen(null, null, composer2, 0);
                }
                else {
                    ((Composer)composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
