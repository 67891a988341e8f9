/*
 * Handles the edit button of the optional list: with no saved codes it posts two messages to the
 * view's handler, and otherwise it opens the edit dialog.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class OptionalAddClick implements View.OnClickListener {
	  final OptionalView optionalView;

	   OptionalAddClick(OptionalView activity) {
	      this.optionalView = activity;
	   }

	   public void onClick(View view) {
	      if(optionalView.codes == null || optionalView.codes.length <= 0) {
	         Message msg = this.optionalView.handler.obtainMessage();
	         Bundle bundle = new Bundle();
	         // The first message carries a "total" of 3 under the default what value; the second,
	         // 917, makes OptionalHandler show the empty-list toast.
	         bundle.putInt("total", 3);
	         msg.setData(bundle);
	         optionalView.handler.sendMessage(msg);
	         OptionalView.notifyHandler(this.optionalView, 917);
	      } else {
	         optionalView.showEditDialog();
	      }

	   }
	}
