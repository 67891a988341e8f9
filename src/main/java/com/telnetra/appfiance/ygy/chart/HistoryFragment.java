/*
 * Inflates one of two fixed layouts chosen by the "position" argument: 0 gives home_fragment and 1
 * gives home_fragment2.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.appfiance.R;

public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // getArguments() must be set; a missing key reads as 0 through Bundle.getInt.
        int i = getArguments().getInt("position");
        View fragmentView = null;

        switch (i) {
        case 0:
        case 1: // fall-through
            fragmentView = inflater.inflate(layoutIds[i], container, false);
            break;
        }

        // Any position other than 0 or 1 returns a null view.
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Indexed by position, so its order must match the switch cases.
     */
    private int[] layoutIds = new int[] { R.layout.home_fragment,
            R.layout.home_fragment2 };
}
