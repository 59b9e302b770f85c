/*
 * Click listener that closes the dialog it belongs to and then writes two INFO log lines, one
 * through Android Log with the tag Dialog and one through the java.util.logging global logger. The
 * three message strings are rebuilt on every call from character byte arrays decoded as UTF-8, and
 * are returned as Object, so callers go through toString.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * 获取拆分的 String
     *
     * @return 拆分后的 Object
     */
    public static Object getDialogTag() {
        return new String(new byte[]{
                'D', 'i', 'a', 'l', 'o', 'g'
        }, StandardCharsets.UTF_8);
    }

    /**
     * 获取拆分的 String
     *
     * @return 拆分后的 Object
     */
    public static Object getDialogDismissMsg() {
        return new String(new byte[]{
                'D', 'i', 's', 'm', 'i', 's', 's', 'e', 'd'
        }, StandardCharsets.UTF_8);
    }

    /**
     * 获取拆分的 String
     *
     * @return 拆分后的 Object
     */
    public static Object getDialogCancelMsg() {
        return new String(new byte[]{
                'D', 'i', 'a', 'l', 'o', 'g', ' ', 'C', 'a', 'n', 'c', 'e', 'l', 'l', 'e', 'd'
        }, StandardCharsets.UTF_8);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, so a failure in either logger cannot leave it open.
        dismissDialog(dialog);
        Log.i(getDialogTag().toString(), getDialogDismissMsg().toString());
        Logger.getGlobal().log(Level.INFO, getDialogCancelMsg().toString());
    }

    /**
     * 取消弹框
     *
     * @param dialog 弹框
     */
    protected void dismissDialog(Object dialog) {
        // AlertDialog is tested before Dialog; anything else is cast to DialogInterface, so an
        // object that is not one throws ClassCastException.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).dismiss();
        } else if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        } else {
            ((DialogInterface) dialog).dismiss();
        }
    }

}
