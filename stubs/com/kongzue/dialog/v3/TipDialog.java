/*
 * Stand-in for Kongzue DialogV3's TipDialog, which no registry here serves: a plain Android dialog
 * with the given text and an icon for its type, in place of the wait dialog that is up.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;

public class TipDialog {

    public enum TYPE { SUCCESS, ERROR }

    public static void show(Context context, String message, TYPE type) {
        WaitDialog.dismiss();
        // Stays open; the library's tip closes itself after a while.
        new AlertDialog.Builder(context)
                .setIcon(type == TYPE.SUCCESS ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .show();
    }
}
