/*
 * Handler for HTADView. Message 112 opens the main screen unless activity.clicked is already set,
 * and every other message is ignored.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;

class HTADHandler extends Handler {

	final HTADView activity;

	HTADHandler(HTADView activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 112:
				if (!activity.clicked)
					activity.openMain();
				break;
			default:
				break;
		}
	}

}
