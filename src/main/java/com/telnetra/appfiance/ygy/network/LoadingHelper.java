/*
 * Shows a cancelable, indeterminate spinner progress dialog with a message, and dismisses one.
 * dismissDialog accepts null, but showDialog needs a dialog.
 */
package com.telnetra.appfiance.ygy.network;

import android.app.ProgressDialog;

public class LoadingHelper {

    public void dismissDialog(ProgressDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog(ProgressDialog dialog, String message) {
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.show();
    }

}
