/*
 * Singleton holding dialogPreviewLambda, the DismissButtonContent wrapper that
 * ComposableButtonRenderer kind 1 shows. Its static block also wraps PreviewContent.snackbarShort.
 */
package app.dialog2;

public final class DialogPreviews {
    public static final DialogPreviews instance = new DialogPreviews();
    public static final s0.c_2 dialogPreviewLambda = new s0.c_2(1433918225, false, DismissButtonContent.instance);

    static {
        PreviewContent previewContent = PreviewContent.snackbarShort;
        new s0.c_2(211207777, false, previewContent);
    }
}
