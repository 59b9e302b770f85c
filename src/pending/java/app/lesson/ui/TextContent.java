/*
 * Stores a text or scope object, an enabled flag, a modifier, a callback and flags, and on invoke
 * passes them to the component chosen by kind, building the change value as A_2.w(flags | 1)
 * instead of using the incoming one.
 */
package app.lesson.ui;

import app.ui.content.ComposeHelpersKt;

import k0.A_2;

import settings2.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders a top bar, a menu item or a banner depending on {@code kind}.
 */
public final class TextContent implements Function2 {

    /**
     * A String for kinds 0 and 1; for any other kind it must be a G.z_2 scope.
     */
    public final Object text;
    public final boolean enabled;
    public final w0.t_2 modifier;
    /**
     * A Function0 for kinds 0 and 1, but an s0.c_2 content lambda for the banner branch.
     */
    public final kc.h_2 onClick;
    public final int flags;
    public final int kind;

    public TextContent(Object text, boolean enabled, w0.t_2 modifier, kc.h_2 onClick, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Fixes kind at 1; the Function0 must also be a kc.h_2 or the constructor throws
     * ClassCastException.
     */
    public TextContent(boolean enabled, Function0 onClick, w0.t_2 modifier, String text, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = (kc.h_2) onClick;
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                String title = (String) this.text;
                Function0 action = (Function0) this.onClick;
                k0.p_2 composer = (k0.p_2) composerArg;
                // flags | 1 forces the lowest bit on: flags 0 becomes 1, 6 becomes 7, and 7 stays
                // 7.
                TopBarKt.topBar(A_2.w(flags | 1), title, composer, action, modifier, enabled);
            }
            case 1 -> {
                Function0 action = (Function0) this.onClick;
                String title = (String) this.text;
                k0.p_2 composer = (k0.p_2) composerArg;
                ComposeHelpersKt.clickableMenuItem(A_2.w(flags | 1), title, composer, action, modifier, enabled);
            }
            default -> {
                G.z_2 scope = (G.z_2) this.text;
                s0.c_2 content = (s0.c_2) this.onClick;
                k0.p_2 composer = (k0.p_2) composerArg;
                int changed = A_2.w(flags | 1);
                SettingsScreenKt.AnimatedBanner(scope, enabled, modifier, content, composer, changed);
            }
        }

        return Unit.INSTANCE;
    }
}
