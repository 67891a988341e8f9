/*
 * Applies the removal dialog's choices. It rebuilds comma-joined code, name and exchange strings
 * from the unchecked entries, saves them to preferences and resets the view's parallel arrays. The
 * codes, names, exchanges and checked arrays must have matching lengths, since one index walks all
 * of them. Afterwards it refreshes quotes for what remains or, when nothing remains, installs
 * empty name and price lists.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SimpleAdapter;

import com.telnetra.appfiance.R;

import java.util.ArrayList;

class OptionalConfirmClick implements DialogInterface.OnClickListener {
   final OptionalView optionalView;

   OptionalConfirmClick(OptionalView optionalView) {
      this.optionalView = optionalView;
   }

   public void onClick(DialogInterface dialog, int which) {
      // Keep only the entries that were not checked for removal
      String codes = "";
      String names = "";
      String exs = "";
      for(int i = 0; i < optionalView.codes.length; ++i) {
         if(!optionalView.checked[i]) {
            // An empty codes string marks the first kept entry, so no leading comma is added;
            // keeping A and C out of A,B,C gives "A,C".
            if("".equals(codes)) {
               codes = optionalView.codes[i];
               names = optionalView.names[i];
               exs = optionalView.exchanges[i];
            } else {
               codes = codes + "," + optionalView.codes[i];
               names = names + "," + optionalView.names[i];
               exs = exs + "," + optionalView.exchanges[i];
            }
         }
      }
      
      SharedPreferences.Editor editor = optionalView.prefs.edit();
      editor.putString("prefoptional", codes);
      editor.putString("prefoptionalname", names);
      editor.putString("prefex", exs);
      editor.putString("optional_selected", "");
      optionalView.selectedCodes = codes;
      if(!"".equals(codes)) {
         // Without a comma the string is a single entry, so "A" becomes {"A"}; otherwise split
         // yields, for example, {"A","C"}.
         if(codes.indexOf(",") < 0) {
            optionalView.codes = new String[]{codes};
            optionalView.names = new String[]{names};
            optionalView.exchanges = new String[]{exs};
         } else {
        	optionalView.codes = codes.split(",");
        	optionalView.names = names.split(",");
        	optionalView.exchanges = exs.split(",");
         }

         // Fresh all-false flags sized to the kept list mean the next dialog starts with nothing
         // marked.
         optionalView.checked = new boolean[optionalView.codes.length];
      } else {
    	 // With nothing kept the arrays become null, which OptionalAddClick treats as an empty
    	 // list.
    	 optionalView.codes = null;
    	 optionalView.names = null;
    	 optionalView.exchanges = null;
    	 optionalView.checked = null;
      }

      // Preferences are committed only after the in-memory arrays match them; the dialog closes
      // afterwards.
      editor.commit();
      dialog.dismiss();
      if(!"".equals(optionalView.selectedCodes)) {
    	  OptionalView.refreshQuotes(this.optionalView, optionalView.selectedCodes);
      } else {
    	 // With no codes left, empty name rows are installed and the price adapter is told to
    	 // redraw, so no earlier rows remain on screen.
    	 optionalView.nameRows = new ArrayList<>();
         SimpleAdapter nadapter = new SimpleAdapter(optionalView, optionalView.nameRows, R.layout.pricenameitem, new String[]{"Name"}, new int[]{R.id.pricename});
         optionalView.nameList.setAdapter(nadapter);
         optionalView.priceList = new ArrayList<>();
         ((PriceListAdapter)optionalView.priceListView.getAdapter()).notifyDataSetChanged();
      }

   }
}
