package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class OptionalMultiChoiceClick implements DialogInterface.OnMultiChoiceClickListener {
   final OptionalView optionalView;

   OptionalMultiChoiceClick(OptionalView optionalView) {
      this.optionalView = optionalView;
   }

   public void onClick(DialogInterface paramDialogInterface, int paramInt, boolean paramBoolean) {
      optionalView.checked[paramInt] = paramBoolean;
      optionalView.logger.write(paramInt + "is " + paramBoolean);
   }
}
