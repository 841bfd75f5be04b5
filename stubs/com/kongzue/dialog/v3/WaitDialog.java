/*
 * Stand-in for Kongzue DialogV3's WaitDialog, which no registry here serves: a plain Android
 * dialog with a spinner and the given text, held until a TipDialog replaces it.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class WaitDialog {

    private static Dialog showing;

    public static void show(Context context, String message) {
        dismiss();
        showing = new AlertDialog.Builder(context)
                .setMessage(message)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .show();
    }

    /**
     * Package-private here, while the library's WaitDialog.dismiss is public.
     */
    static void dismiss() {
        if (showing != null) {
            showing.dismiss();
            showing = null;
        }
    }
}
