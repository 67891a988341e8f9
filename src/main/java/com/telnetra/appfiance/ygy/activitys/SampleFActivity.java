/*
 * Shows a fragment-capable screen whose content comes entirely from the samplefactivity layout and
 * which has no other logic.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telnetra.appfiance.R;

public class SampleFActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.samplefactivity);
	}

}
