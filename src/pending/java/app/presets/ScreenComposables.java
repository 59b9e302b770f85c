package app.presets;

public final class ScreenComposables
{
    public static final ScreenComposables instance;
    public static final s0.c_2 screenComposable;
    public static final s0.c_2 timerComposable;
    
    static {
        instance = new ScreenComposables();
        // Built once at class load, so every caller shares the same wrapper instance.
        screenComposable = new s0.c_2(1282414751, false, ScreenContentLambda.screenContent);
        timerComposable = new s0.c_2(935885300, false, ScreenContentLambda.timerContent);
    }
}
