package app.calendar3;

import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class Defaults {
    public static final Defaults Instance = new Defaults();

    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final s0.c_2 DefaultStyle = ComposableLambdaKt.composableLambdaInstance(2052241495, false, CalendarContentRenderer.instance);

    static {
        // The second lambda is created but no reference to it is kept.
        CalendarPreview preview = CalendarPreview.instance;
        ComposableLambdaKt.composableLambdaInstance(-225359779, false, preview);
    }
}
