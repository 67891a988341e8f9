/*
 * Dialog button listener that keeps a ResultHandler reference, but its click method runs no code.
 */
package com.telnetra.appfiance.view;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener{
	
	final ResultHandler handler;
	
	DismissListener(ResultHandler handler){
		this.handler=handler;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
