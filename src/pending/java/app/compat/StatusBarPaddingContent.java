/*
 * Wraps a composable content lambda whose behaviour depends on variant, which the constructor
 * fixes: the Context constructor sets 0, the lambda constructor sets 1. Variant 0 provides bar
 * sizes to the content, or a themed context in inspection mode; variant 1 hands the content and
 * the stored ComposableLambda to SliderComposables.showContent. Both honour the Compose skip rule
 * before doing any work.
 */
package app.compat;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.layout.AndroidInsets;
import app.layout.InsetsHolder;
import app.platform.CompositionLocals;
import app.platform.InspectionModeLocals;
import app.ui5.SliderComposables;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeNodeOps;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ProvidedValue;

import unit.Density;

public final class StatusBarPaddingContent implements Function2 {
    public final int variant;
    /**
     * Holds a Context for variant 0 and a ComposableLambda for variant 1; the casts in invoke
     * depend on that pairing.
     */
    public final Object argument;
    public final Function2 content;

    public StatusBarPaddingContent(Context context, Function2 function2) {
        this.variant = 0;
        this.argument = context;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flags) {
        int variant = this.variant;
        Object argument = this.argument;
        Function2 function2 = this.content;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                // The low two bits of flags equal 2 when no input changed; only then, and only
                // while the composer is skipping, is the group skipped. E.g. flags 2 while
                // skipping skips; flags 3 runs the content.
                if ((((Number) flags).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    Context context = (Context) argument;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (!((Boolean) composerImpl.consume(InspectionModeLocals.inspectionMode))) {
                        // Provides the status bar height and the navigation bar inset to the content
                        composerImpl.startGroup(-663777725);
                        ProvidedValue[] providedValues = new ProvidedValue[2];
                        // The dimension is looked up by name in the android package; if
                        // getIdentifier returns 0, getDimensionPixelSize throws
                        // Resources.NotFoundException.
                        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        providedValues[0] = CompositionLocalsKt.statusBarHeight.provides(context.getResources().getDimensionPixelSize(identifier));
                        AndroidInsets navigationBars = InsetsHolder.Companion.current(composerImpl).navigationBars;
                        Density density = (Density) composerImpl.consume(CompositionLocals.density);
                        // Only the bottom edge of the navigation bar insets is provided.
                        providedValues[1] = CompositionLocalsKt.navigationBarHeight.provides(navigationBars.getInsets().bottom);
                        ComposeNodeOps.provideValues(providedValues, function2, composerImpl, 8);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-663477118);
                        // In inspection mode the content gets the context wrapped with a fixed
                        // theme instead of bar sizes.
                        ComposeNodeOps.provideValue(AndroidCompositionLocals_androidKt.b.provides(new ContextThemeWrapper(context, 2132018032)), function2, composerImpl, 8);
                        composerImpl.endGroup(false);
                    }
                    break;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer contentComposer = (Composer) composerValue;
                if ((((Number) flags).intValue() & 3) != 2 || !((ComposerImpl) contentComposer).isSkipping()) {
                    SliderComposables.showContent(function2, (ComposableLambda) argument, contentComposer, 0);
                    break;
                } else {
                    ((ComposerImpl) contentComposer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    public StatusBarPaddingContent(Function2 function2, ComposableLambda composableLambda) {
        this.variant = 1;
        this.content = function2;
        this.argument = composableLambda;
    }
}
