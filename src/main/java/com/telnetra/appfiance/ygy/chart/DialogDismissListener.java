package com.telnetra.appfiance.ygy.chart;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final NewsFragment2 owner;

    DialogDismissListener(NewsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
