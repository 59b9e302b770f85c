/*
 * Adapts a stored content function into a composable call: invoke takes the Composer and a changed
 * Integer, then picks one of seven composables by kind and passes content, the composer and
 * flags-derived bits. The first constructor always yields kind 0; the second takes kind from its
 * third argument.
 */
package composables;

import app.compose2.OnboardingScreen;
import app.interval.util.AppUtils;
import app.screens.ScreenUtils;
import app.ui.actions.OnboardingActions;
import app.ui.actions.SettingsActions;
import app.ui.actions.SettingsScreens;
import ui.dialog2.CloseDialogs;

import runtime.ComposeNodeOps;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    /**
     * 0 to 5 select specific composables; any other value runs showTitleAndButton.
     */
    public final int kind;
    public final Function0 content;
    public final int flags;

    public ContentWrapper(int i, int changed, Function0 content) {
        kind = 0;
        this.content = content;
        flags = changed;
    }

    /**
     * Stores i as kind, so one class serves all seven composables.
     */
    public ContentWrapper(Function0 showComposable, int changed, int i, byte b) {
        kind = i;
        content = showComposable;
        flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // A non-Integer second argument throws ClassCastException here.
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                // Only a null check: a null changed throws NullPointerException; the incoming mask
                // does not feed the flags passed on.
                changed.getClass();
                // Kind 0 passes a fixed 1 to updateChangedFlags and hands the raw flags to
                // ScreenTopBar as a separate argument.
                int updatedFlags = ComposeNodeOps.updateChangedFlags(1);
                AppUtils.ScreenTopBar(content, composer, updatedFlags, flags);
                break;
            }
            case 1: {
                changed.intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags; e.g. flags 6 becomes 7,
                // and 7 stays 7.
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                OnboardingScreen.TitleAndList(content, composer, updatedFlags);
                break;
            }
            case 2: {
                changed.intValue();
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                CloseDialogs.showCloseDialog(content, composer, updatedFlags);
                break;
            }
            case 3: {
                changed.getClass();
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                ScreenUtils.BackScaffold(content, composer, updatedFlags);
                break;
            }
            case 4: {
                changed.intValue();
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                OnboardingActions.HelpTextBlock(content, composer, updatedFlags);
                break;
            }
            case 5: {
                changed.intValue();
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                SettingsActions.SettingsHelpTextBlock(content, composer, updatedFlags);
                break;
            }
            default: {
                changed.intValue();
                int updatedFlags = ComposeNodeOps.updateChangedFlags(flags | 1);
                SettingsScreens.showTitleAndButton(content, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
