/*
 * Singleton of composable wrappers: two s0.c_2 button contents, one of which
 * ComposableButtonRenderer's default case draws, plus wrappers for both rename-dialog previews.
 */
package app.dialog2;

public final class ButtonPreviews {
    public static final ButtonPreviews instance = new ButtonPreviews();
    public static final s0.c_2 primaryButtonPreview = new s0.c_2(514991229, false, ResourceButtonContent.instance);
    /**
     * Content shown by ComposableButtonRenderer for kinds other than 0 and 1.
     */
    public static final s0.c_2 secondaryButtonPreview = new s0.c_2(728608315, false, CancelButtonContent2.instance);

    static {
        PreviewContent previewContent = PreviewContent.renameDialogPreview;
        new s0.c_2(1322471130, false, previewContent);
        PreviewContent previewContent2 = PreviewContent.renameDialogLongPreview;
        new s0.c_2(2056460304, false, previewContent2);
    }
}
