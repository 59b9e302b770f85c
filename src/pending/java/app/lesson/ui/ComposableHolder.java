package app.lesson.ui;

public final class ComposableHolder {

    public static final ComposableHolder INSTANCE = new ComposableHolder();
    /**
     * Built once per class load and wrapping FadeThroughContent.instance under a fixed key.
     */
    public static final s0.c_2 content = new s0.c_2(-23791323, false, FadeThroughContent.instance);

    static {
        ButtonRowContent buttonRow = ButtonRowContent.INSTANCE;
        new s0.c_2(-1821828420, false, buttonRow);
    }
}
