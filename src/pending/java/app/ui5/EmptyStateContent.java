/*
 * Composes the action button unless the composer can skip. It remembers a callback inside a keyed
 * group so the same instance survives recomposition. It then reads the surface colour from the
 * composition locals, builds a modifier chain from it, and passes the callback and modifier to
 * ButtonHelpers.ActionButton.
 */
package app.ui5;

import app.timer.coroutines.ButtonHelpers;

import app.compat.AppColors;
import app.compat.AppColorsKt;

import app.graphics.ColorKey;
import app.graphics.ColorValue;

import app.material.ClickAction;

import app.runtime.ComposeCompiler;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerImpl;
import app.runtime.LocalEntry;

import app.style.PainterDefaults;
import app.style.PainterSpec;

import compose.modifier.ModifierCompanion;
import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Remembers a {@link ClickAction} and shows it as an action button on a
 * surface-coloured background with padding 16.
 */
public final class EmptyStateContent implements Function2 {

    /**
     * Stateless shared instance; ComposableSingletons wraps it in a ComposableLambdaImpl.
     */
    public static final EmptyStateContent INSTANCE = new EmptyStateContent();

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;

        ComposerImpl skipCheck;
        // Skipping is considered only when the low two bits of the second argument equal 2: 2 or 6
        // qualify, but 3 or 0 do not. Even then the composer must report isSkipping.
        if ((((Number) p2).intValue() & 3) == 2
                && (skipCheck = (ComposerImpl) composer).isSkipping()) {
            skipCheck.skipToGroupEnd();
        }

        else {
            LocalEntry local = ComposeCompiler.local;

            ComposerImpl composerImpl = (ComposerImpl)composer;

            composerImpl.startGroup(452261213);

            Object remembered = composerImpl.rememberedValue();

            // Empty marks a slot with nothing stored yet, so the ClickAction is created only on
            // first composition and reused afterwards.
            if (remembered == ComposerCompanion.Empty) {
                remembered = new ClickAction(24);
                composerImpl.updateRememberedValue(remembered);
            }

            Function0 function =
                    (Function0)remembered;

            // Closes the group opened with key 452261213 right after the remember, keeping start
            // and end paired.
            composerImpl.endGroup(false);

            long surface = ((AppColors)composerImpl.consume(
                    AppColorsKt.LocalAppColors)).surface;

            ColorKey cKey
                    = ColorValue.instance;

            Modifier2 modifier = androidx.compose.foundation.a_2.c(
                    ModifierCompanion.INSTANCE,
                    surface,
                    cKey);

            PainterSpec painterDefaults =
                    PainterDefaults.Default;

            Modifier2 padded =
                    androidx.compose.foundation.layout.d_2.i(
                            modifier, 16);
            // The changed mask ((0 << 3) & 112) | 6 works out to 0 | 6 = 6; the trailing 12 is the
            // default mask, and null and false fill the third and fourth parameters.
            ButtonHelpers.ActionButton(function, padded, (Modifier2)null, false,
                            (Composer)composerImpl, ((0 << 3) & 112) | 6, 12);
        }

        return Unit.INSTANCE;
    }
}
