/*
 * Dialog button listener that closes the dialog whose button was pressed, whatever button it was.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final NewsListFragment owner;

    DialogDismissListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
