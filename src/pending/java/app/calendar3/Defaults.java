package app.calendar3;

public final class Defaults {
    public static final Defaults Instance = new Defaults();

    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final s0.c_2 DefaultStyle = new s0.c_2(2052241495, false, CalendarContentRenderer.instance);

    static {
        // The second lambda is created but no reference to it is kept.
        CalendarPreview preview = CalendarPreview.instance;
        new s0.c_2(-225359779, false, preview);
    }
}
