/*
 * Appends the PriceFA's current item to the saved favourites off the main thread. Four preference
 * strings hold comma-separated lists of codes, exchanges, names and selection keys. They are
 * appended in step so the same index refers to one item, and the outcome is reported to
 * PriceHandler as 915 or 916.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.SharedPreferences;

class SaveOptionalThread extends Thread {
	
	final AddOptionalConfirmListener listener;

	SaveOptionalThread(AddOptionalConfirmListener listener) {
		this.listener = listener;
	}

	public void run() {
		SharedPreferences.Editor ed = listener.activity.preferences.edit();
		String nCode = listener.activity.preferences.getString("prefoptional", "");
		String nName = listener.activity.preferences.getString("prefoptionalname", "");
		String nEx = listener.activity.preferences.getString("prefex", "");
		
		String selectedKeys = listener.activity.preferences.getString("optional_selected", "");
		
		// The duplicate check compares only the code: with prefoptional "A,B" and code "B", 916 is
		// sent and nothing is written.
		if (!"".equals(nCode)) {
			String[] entry = nCode.split(",");
			for (int i = 0; i < entry.length; i++) {
				if (listener.activity.code.equals(entry[i])) {
					listener.activity.sendMessage(916);
					return;
				}
			}
			nCode += "," + listener.activity.code;
			nEx += "," + listener.activity.exchange;
			nName += "," + listener.activity.name;
			selectedKeys += "," + listener.activity.selected;
		} else {
			nCode = listener.activity.code;
			nEx = listener.activity.exchange;
			nName = listener.activity.name;
			selectedKeys = listener.activity.selected;
		}
		
		ed.putString("prefoptional", nCode);
		ed.putString("prefex", nEx);
		ed.putString("prefoptionalname", nName);
		ed.putString("optional_selected", selectedKeys);
		// commit blocks until the values are written; this runs on the worker thread, not the main
		// thread.
		ed.commit();
		listener.activity.sendMessage(915);
	}

}
