/*
 * Runs on the looper of the thread that created it and turns numeric codes from the optional
 * screen's helpers into UI work: redrawing the list, showing toasts or starting a quote refresh.
 * Codes not listed here are ignored.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OptionalHandler extends Handler {
   final OptionalView optionalView;

   OptionalHandler(OptionalView activity) {
      this.optionalView = activity;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 902:
         optionalView.refreshList();
         // The update toast appears only when prices holds at least one entry.
         if (optionalView.prices != null && optionalView.prices.size() > 0) {
            Toast.makeText(optionalView.getApplicationContext(), "数据已更新!", 1000).show();
         }
         break;
      case 917:
         Toast.makeText(optionalView.getApplicationContext(), "您还没有添加过自选行情", 2000).show();
         break;
      case 918: 
         Toast.makeText(optionalView.getApplicationContext(), "您还没有添加过自选行情，请到行情详细画面中点击【+自选】添加自选行情数据", Toast.LENGTH_LONG).show();
         break;
      case 919: 
         // 919 is the code the ten-second OptionalRefreshThread sends, so each of its ticks
         // reloads quotes for selectedCodes.
         OptionalView.refreshQuotes(this.optionalView, optionalView.selectedCodes);
      }

   }
}
