// Stand-in for the statistics agent (an outside statistics service no registry serves):
// only the members the app calls; it sends nothing.
package com.stat.agent;

import android.content.Context;

public class StatAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
