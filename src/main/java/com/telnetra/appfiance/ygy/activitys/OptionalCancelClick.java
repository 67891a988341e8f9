/*
 * Closes the dialog without touching the view's checked flags or the saved list.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class OptionalCancelClick implements DialogInterface.OnClickListener {
   final OptionalView optionalView;

   OptionalCancelClick(OptionalView optionalView) {
      this.optionalView = optionalView;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
