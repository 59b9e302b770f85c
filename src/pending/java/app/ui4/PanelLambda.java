/*
 * One restart function class for two composables, selected by kind. The first constructor sets
 * kind 0 and captures DropdownMenuItemContent's arguments; the second sets kind 1 and captures
 * LabelContent's. The shared Object fields hold different types for each kind and are cast back in
 * invoke.
 */
package app.ui4;

import app.layout.MenuState;

import app.text.FocusSubscriber;

import app.ui5.CountLabelSource;
import app.ui5.ProgressLabels;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.Modifier2;

public final class PanelLambda implements Function2 {
    public final int kind;
    public final int $number;
    public final String $text;
    public final Object $textNode;
    public final Object $textShapeProvider;
    public final Object $textStyle;
    public final int $mask;

    /**
     * In this form $mask is the changed-flags value, which is ORed with 1 on restart.
     */
    public PanelLambda(String text, int number, Function0 textShapeProvider, MenuState textStyle, FocusSubscriber textNode, int mask) {
        this.kind = 0;
        this.$text = text;
        this.$number = number;
        this.$textShapeProvider = textShapeProvider;
        this.$textStyle = textStyle;
        this.$textNode = textNode;
        this.$mask = mask;
    }

    /**
     * In this form $number is the changed-flags value, and $mask is passed unchanged as
     * LabelContent's last argument.
     */
    public PanelLambda(String text, String label, Modifier2 modifier, CountLabelSource source, int number, int mask) {
        this.kind = 1;
        this.$text = text;
        this.$textShapeProvider = label;
        this.$textStyle = modifier;
        this.$textNode = source;
        this.$number = number;
        this.$mask = mask;
    }

    // kind 0 restarts DropdownMenuItemContent, any other kind restarts LabelContent.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DropdownMenuItemKt.DropdownMenuItemContent(this.$text, this.$number, (Function0) this.$textShapeProvider, (MenuState) this.$textStyle, (FocusSubscriber) this.$textNode, (Composer) obj, ComposeNodeOps.updateChangedFlags(this.$mask | 1));
                return Unit.INSTANCE;
            default:
                // The casts depend on kind matching the constructor that was used; for example,
                // with kind 1, $textShapeProvider must be a String or the cast throws
                // ClassCastException.
                ProgressLabels.LabelContent(this.$text, (String) this.$textShapeProvider, (Modifier2) this.$textStyle, (CountLabelSource) this.$textNode, (Composer) obj, ComposeNodeOps.updateChangedFlags(this.$number | 1), this.$mask);
                return Unit.INSTANCE;
        }
    }
}
