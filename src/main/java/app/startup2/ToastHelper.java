package app.startup2;

import android.widget.Toast;

import android.content.Context;

/**
 * Start-up timing for debug toasts: toastsEnabled is set once the start-up time was logged,
 * toastShowing once the ads-stack time was shown, lastToastTime is the uptime the app opened at.
 */
public class ToastHelper {
    public static boolean toastsEnabled;
    public static boolean toastShowing;
    public static long lastToastTime;

    /**
     * Always shows a short toast; the static flags are not read here.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
