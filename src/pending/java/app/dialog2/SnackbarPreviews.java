/*
 * Singleton holding snackbarPreviewLambda, the CancelButtonContent wrapper that
 * ComposableButtonRenderer kind 0 shows. Its static block also wraps
 * PreviewContent.snackbarTitled.
 */
package app.dialog2;

public final class SnackbarPreviews {
    public static final SnackbarPreviews instance = new SnackbarPreviews();
    public static final s0.c_2 snackbarPreviewLambda = new s0.c_2(-1387097788, false, CancelButtonContent.instance);

    static {
        PreviewContent previewContent = PreviewContent.snackbarTitled;
        new s0.c_2(1969704086, false, previewContent);
    }
}
