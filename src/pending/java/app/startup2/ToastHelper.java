package app.startup2;

import android.widget.Toast;

import m5.AppContext;

public class ToastHelper {
    public static boolean toastsEnabled;
    public static boolean toastShowing;
    public static long lastToastTime;

    /**
     * Always shows a short toast; the static flags are not read here.
     */
    public static void showToast(AppContext context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
