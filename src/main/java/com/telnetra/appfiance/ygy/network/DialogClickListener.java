/*
 * Click listener for dialog buttons that is bound to an ExchangeDialogHost; which identifies the
 * pressed button.
 */
package com.telnetra.appfiance.ygy.network;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final ExchangeDialogHost host;

    DialogClickListener(ExchangeDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {      
    }
}
