/*
 * Records each checkbox change from the removal dialog in the view's checked array, which
 * OptionalConfirmClick later reads; which indexes that array, so its length must match the dialog
 * items.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class OptionalMultiChoiceClick implements DialogInterface.OnMultiChoiceClickListener {
   final OptionalView optionalView;

   OptionalMultiChoiceClick(OptionalView optionalView) {
      this.optionalView = optionalView;
   }

   public void onClick(DialogInterface dialog, int which, boolean isChecked) {
      optionalView.checked[which] = isChecked;
      optionalView.logger.write(which + "is " + isChecked);
   }
}
