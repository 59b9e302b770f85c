package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import app.ui.content.ComposeHelpersKt;


import settings2.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders a top bar, a menu item or a banner depending on {@code kind}.
 */
public final class TextContent implements Function2 {

    public final Object text;
    public final boolean enabled;
    public final Modifier modifier;
    public final kotlin.Function onClick;
    public final int flags;
    public final int kind;

    public TextContent(Object text, boolean enabled, Modifier modifier, kotlin.Function onClick, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Fixes kind to 1, so this instance always renders clickableMenuItem.
     */
    public TextContent(boolean enabled, Function0 onClick, Modifier modifier, String text, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The field names fit kinds 0 and 1 only. In the default branch, text holds a G.z_2 scope
        // and onClick holds ComposableLambda content.
        switch (this.kind) {
            case 0 -> {
                String title = (String) this.text;
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                // Each branch passes flags with the low bit forced on. For example, flags 4
                // becomes 5.
                TopBarKt.topBar(ComposeBridgeKt.updateChangedFlags(flags | 1), title, composer, action, modifier, enabled);
            }
            case 1 -> {
                Function0 action = (Function0) this.onClick;
                String title = (String) this.text;
                Composer composer = (Composer) composerArg;
                ComposeHelpersKt.clickableMenuItem(ComposeBridgeKt.updateChangedFlags(flags | 1), title, composer, action, modifier, enabled);
            }
            default -> {
                // Any kind other than 0 or 1 reaches AnimatedBanner. A wrong field type here
                // throws ClassCastException.
                G.z_2 scope = (G.z_2) this.text;
                ComposableLambda content = (ComposableLambda) this.onClick;
                Composer composer = (Composer) composerArg;
                int changed = ComposeBridgeKt.updateChangedFlags(flags | 1);
                SettingsScreenKt.AnimatedBanner(scope, enabled, modifier, content, composer, changed);
            }
        }

        return Unit.INSTANCE;
    }
}
