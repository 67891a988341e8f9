/*
 * Dialog button listener tied to a NewsFragment whose click handler takes no action for any
 * button.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final NewsFragment owner;

    DialogCancelListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
    }
}
